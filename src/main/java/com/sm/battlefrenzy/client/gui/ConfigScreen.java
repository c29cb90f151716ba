/*
 * Shows an in-game editor for the mod's settings: a mod on/off toggle, a toggle for whether all
 * players may edit, and four bonus values entered as text. m_7856_ decides on each init whether
 * the player may edit, builds either a read-only or an editable set of widgets, and stores that
 * decision in hasPermission so that m_88315_ draws the matching text. Edits are written straight
 * to ConfigManager.CONFIG, saved through CONFIG_SPEC and pushed out with syncConfigToAllClients.
 * The render methods re-read ConfigManager every frame, so the side text shows the stored values
 * rather than unsaved text in the boxes.
 */
package com.sm.battlefrenzy.client.gui;

import com.sm.battlefrenzy.config.ConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private static final Component TITLE = Component.m_237113_("越战越勇 - 配置");
    /**
     * Screen that m_7379_ returns to. It can be null, as it is when the screen is opened from
     * ClientEvents.
     */
    private final Screen parent;

    // 输入框
    private EditBox peacefulField;
    private EditBox easyField;
    private EditBox normalField;
    private EditBox hardField;

    // 权限状态
    private boolean hasPermission;

    public ConfigScreen(Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    /**
     * Each call recomputes hasPermission before building widgets, and m_88315_ branches on the
     * value stored here. This keeps the drawn text in step with the widget set from the latest
     * call.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 检查权限
        hasPermission = checkPermission();

        if (!hasPermission) {
            // 无权限显示简单界面
            initNoPermissionScreen();
        } else {
            // 有权限显示完整配置
            initPermissionScreen();
        }
    }

    /**
     * Read-only layout anchored at a quarter of the screen height. A 200-wide message button
     * starts at centerX-100, which centres it, and a 50-wide close button starts 20 px left of
     * centre, 100 px lower. renderNoPermissionScreen places its text relative to this same startY.
     */
    private void initNoPermissionScreen() {
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 4;

        // 提示文本按钮（点击无操作）
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("§c你没有权限修改配置"),
                button -> {} // 空操作
        ).m_252794_(centerX - 100, startY)
                .m_253046_(200, 20)
                .m_253136_());

        // 关闭按钮
        this.m_142416_(Button.m_253074_(
                CommonComponents.f_130660_,
                button -> this.m_7379_()
        ).m_252794_(centerX - 20, startY + 100)
                .m_253046_(50, 20)
                .m_253136_());
    }

    /**
     * Editable layout anchored at a sixth of the height. For a 240-high screen, startY is 40, the
     * toggles sit at 40 and 62, and damageConfigStartY is 40+44+10=94. The boxes then sit at 94,
     * 112, 130 and 148, and the action row at 94+72+15=181. renderPermissionScreen recomputes
     * these numbers to place its labels, so any change here must be mirrored there. The four
     * fields are assigned only here, and saveConfig and resetToDefault are reached only from
     * buttons added here, so those methods never see the fields null.
     */
    private void initPermissionScreen() {
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 6;

        // 定义常量
        int fieldWidth = 80;
        int buttonWidth = 120;
        int lineHeight = 22;
        int smallLineHeight = 18;

        // 功能按钮区域
        // 启用/禁用模组按钮
        Button enableModButton = Button.m_253074_(
                getEnableModText(),
                button -> {
                    // Does nothing if CONFIG is null. The value is flipped, saved and then synced,
                    // so the saved file and the synced value agree. The label is rebuilt last from
                    // ConfigManager, so it shows the value just written.
                    if (ConfigManager.CONFIG != null) {
                        ConfigManager.CONFIG.enableMod.set(!ConfigManager.CONFIG.enableMod.get());
                        ConfigManager.CONFIG_SPEC.save();
                        // 同步到所有客户端
                        ConfigManager.syncConfigToAllClients();
                        button.m_93666_(getEnableModText());
                    }
                }
        ).m_252794_(centerX - buttonWidth / 2, startY)
                .m_253046_(buttonWidth, 20)
                .m_253136_();

        this.m_142416_(enableModButton);

        // 权限设置按钮（仅OP或单机可点击）
        boolean canEditPermissions = checkPermissionForPermissionSetting();
        Button allowAllEditButton = Button.m_253074_(
                getAllowAllEditText(),
                button -> {
                    // The button is also made inactive below, but the lambda checks
                    // canEditPermissions again as well.
                    if (ConfigManager.CONFIG != null && canEditPermissions) {
                        ConfigManager.CONFIG.allowAllPlayersEdit.set(!ConfigManager.CONFIG.allowAllPlayersEdit.get());
                        ConfigManager.CONFIG_SPEC.save();
                        // 同步到所有客户端
                        ConfigManager.syncConfigToAllClients();
                        button.m_93666_(getAllowAllEditText());
                    }
                }
        ).m_252794_(centerX - buttonWidth / 2, startY + lineHeight)
                .m_253046_(buttonWidth, 20)
                .m_253136_();

        // 如果没有权限，禁用按钮
        if (!canEditPermissions) {
            allowAllEditButton.f_93623_ = false;
        }

        this.m_142416_(allowAllEditButton);

        // 计算伤害配置的起始Y位置
        int damageConfigStartY = startY + lineHeight * 2 + 10;

        // 伤害配置区域 - 输入框（居中显示）
        peacefulField = new EditBox(this.f_96547_,
                centerX - 40, damageConfigStartY,
                fieldWidth, 18,
                Component.m_237119_());
        // Boxes are 80 wide starting at centerX-40, so they are centred. Their text is filled from
        // ConfigManager's current values, so reopening the screen discards unsaved edits.
        peacefulField.m_94144_(String.valueOf(ConfigManager.getPeacefulBonus()));
        peacefulField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(peacefulField);

        easyField = new EditBox(this.f_96547_,
                centerX - 40, damageConfigStartY + smallLineHeight,
                fieldWidth, 18,
                Component.m_237119_());
        easyField.m_94144_(String.valueOf(ConfigManager.getEasyBonus()));
        easyField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(easyField);

        normalField = new EditBox(this.f_96547_,
                centerX - 40, damageConfigStartY + smallLineHeight * 2,
                fieldWidth, 18,
                Component.m_237119_());
        normalField.m_94144_(String.valueOf(ConfigManager.getNormalBonus()));
        normalField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(normalField);

        hardField = new EditBox(this.f_96547_,
                centerX - 40, damageConfigStartY + smallLineHeight * 3,
                fieldWidth, 18,
                Component.m_237119_());
        hardField.m_94144_(String.valueOf(ConfigManager.getHardBonus()));
        hardField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(hardField);

        // 操作按钮区域
        int buttonAreaY = damageConfigStartY + smallLineHeight * 4 + 15;
        // Three 80-wide buttons with 10 px gaps span 260 px, so starting at centerX-130 centres
        // the row. Save sits at -130, reset at -40 and close at +50.
        int buttonStartX = centerX - 130;

        // 保存按钮
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("保存"),
                button -> saveConfig()
        ).m_252794_(buttonStartX, buttonAreaY)
                .m_253046_(80, 20)
                .m_253136_());

        // 重置按钮
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("重置"),
                button -> resetToDefault()
        ).m_252794_(buttonStartX + 90, buttonAreaY)
                .m_253046_(80, 20)
                .m_253136_());

        // 关闭按钮
        this.m_142416_(Button.m_253074_(
                CommonComponents.f_130656_,
                button -> this.m_7379_()
        ).m_252794_(buttonStartX + 180, buttonAreaY)
                .m_253046_(80, 20)
                .m_253136_());
    }

    // ================== 权限检查 ==================

    private boolean checkPermission() {
        // The checks run in order and the first match decides. A null f_91074_ denies. Then
        // m_257720_() or a non-null m_91092_() allows, then the allowAllPlayersEdit setting
        // allows. Only when none of these match does m_20310_(2) decide.
        Minecraft mc = Minecraft.m_91087_();

        // 1. 检查本地玩家是否存在
        if (mc.f_91074_ == null) {
            return false;
        }

        // 2. 单机游戏：有权限
        if (mc.m_257720_() || mc.m_91092_() != null) {
            return true;
        }

        // 3. 多人游戏：检查配置文件是否允许所有人编辑
        if (ConfigManager.isAllowAllPlayersEdit()) {
            return true;
        }

        // 4. 原版权限检查：检查OP等级（2级或以上）
        return mc.f_91074_.m_20310_(2);
    }

    /**
     * 检查权限设置按钮的点击权限（仅OP或单机可点击）
     */
    private boolean checkPermissionForPermissionSetting() {
        Minecraft mc = Minecraft.m_91087_();

        // 1. 检查本地玩家是否存在
        if (mc.f_91074_ == null) {
            return false;
        }

        // 2. 单机游戏：有权限
        if (mc.m_257720_() || mc.m_91092_() != null) {
            return true;
        }

        // 3. 多人游戏：检查OP等级
        return mc.f_91074_.m_20310_(2);
    }

    // ================== 业务逻辑 ==================

    private void saveConfig() {
        // Without CONFIG nothing is written and no message is shown.
        if (ConfigManager.CONFIG == null) return;

        // All four boxes are parsed before anything is written, so a NumberFormatException from
        // any of them, for example an empty box or "abc", leaves every stored value unchanged.
        // Double.parseDouble also accepts text such as "NaN" or "Infinity", so the range test
        // below is needed too.
        try {
            // 解析输入框的值
            double peaceful = Double.parseDouble(peacefulField.m_94155_());
            double easy = Double.parseDouble(easyField.m_94155_());
            double normal = Double.parseDouble(normalField.m_94155_());
            double hard = Double.parseDouble(hardField.m_94155_());

            // 验证范围（NaN 也视为无效）
            if (!(peaceful >= 0 && peaceful <= 1 &&
                    easy >= 0 && easy <= 1 &&
                    normal >= 0 && normal <= 1 &&
                    hard >= 0 && hard <= 1)) {

                // The test above is a negated conjunction because any comparison with NaN is
                // false, so NaN fails it. For example 0.5 passes, while 1.5 or -0.1 ends up here
                // and nothing is stored.
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_213846_(
                            Component.m_237113_("§c数值必须在 0.0 到 1.0 之间！")
                    );
                }
                return;
            }

            // 更新配置
            ConfigManager.CONFIG.peacefulBonus.set(peaceful);
            ConfigManager.CONFIG.easyBonus.set(easy);
            ConfigManager.CONFIG.normalBonus.set(normal);
            ConfigManager.CONFIG.hardBonus.set(hard);
            // Saving after all four sets writes them together, and syncing after saving sends out
            // the values just stored.
            ConfigManager.CONFIG_SPEC.save();

            // 同步到所有客户端
            ConfigManager.syncConfigToAllClients();

            // 显示成功消息
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_213846_(
                        Component.m_237113_("§a伤害加成配置已保存！")
                );
            }

        } catch (NumberFormatException e) {
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_213846_(
                        Component.m_237113_("§c请输入有效的数字！")
                );
            }
        }
    }

    /**
     * Only the text boxes change. Nothing reaches ConfigManager until Save is pressed, and the two
     * toggles keep their state.
     */
    private void resetToDefault() {
        // 只重置伤害加成为默认值
        peacefulField.m_94144_("0.005");
        easyField.m_94144_("0.01");
        normalField.m_94144_("0.015");
        hardField.m_94144_("0.02");

        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_213846_(
                    Component.m_237113_("§6已重置为默认值")
            );
        }
    }

    /**
     * Reads ConfigManager on every call, so the toggle handlers get the updated label by calling
     * it again after changing the value.
     */
    private Component getEnableModText() {
        return Component.m_237113_(ConfigManager.isModEnabled() ?
                "启用模组" : "禁用模组");
    }

    private Component getAllowAllEditText() {
        return Component.m_237113_(ConfigManager.isAllowAllPlayersEdit() ?
                "所有人可编辑" : "仅OP可编辑");
    }

    // ================== 渲染 ==================

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 背景
        this.m_280273_(guiGraphics);

        // 标题（居中）
        guiGraphics.m_280430_(
                this.f_96547_,
                this.f_96539_,
                this.f_96543_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2,
                20,
                0xFFFFFF
        );

        // 根据权限渲染不同内容
        if (!hasPermission) {
            // The background and title are drawn first; the title is centred by subtracting half
            // its width from the middle, so screen width 320 and title width 60 give x=130. This
            // mode-specific text comes next, and super.m_88315_ runs last so the widgets appear on
            // top.
            renderNoPermissionScreen(guiGraphics);
        } else {
            renderPermissionScreen(guiGraphics);
        }

        // 先渲染背景和标题，然后渲染控件
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Uses the same quarter-height startY as initNoPermissionScreen. Values are read from
     * ConfigManager every frame and printed with Java's default double-to-string form, one line
     * every 15 px.
     */
    private void renderNoPermissionScreen(GuiGraphics guiGraphics) {
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 4;

        // 渲染当前配置值
        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("当前配置（只读）"),
                centerX - 100,
                startY + 25,
                0xFFFFFF
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("和平: " + ConfigManager.getPeacefulBonus()),
                centerX - 100,
                startY + 40,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("简单: " + ConfigManager.getEasyBonus()),
                centerX - 100,
                startY + 55,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("普通: " + ConfigManager.getNormalBonus()),
                centerX - 100,
                startY + 70,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("困难: " + ConfigManager.getHardBonus()),
                centerX - 100,
                startY + 85,
                0xAAAAAA
        );

        // 配置说明
        int infoY = startY + 105;
        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("配置说明"),
                centerX - 100,
                infoY,
                0xFFFFFF
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("数值范围: 0.0 - 1.0"),
                centerX - 100,
                infoY + 15,
                0x888888
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("表示每点生命值损失的伤害加成"),
                centerX - 100,
                infoY + 30,
                0x888888
        );
    }

    /**
     * Repeats the startY, lineHeight, smallLineHeight and damageConfigStartY arithmetic from
     * initPermissionScreen, so each label sits at centerX-120, 80 px left of its box and 4 px
     * lower. For startY 40, the side panel starts at y 26 and x centerX+80, to the right of the
     * 120-wide toggles, which end at centerX+60.
     */
    private void renderPermissionScreen(GuiGraphics guiGraphics) {
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 6;
        int lineHeight = 22;
        int smallLineHeight = 18;

        // 伤害加成标签（在输入框上方）
        int damageConfigStartY = startY + lineHeight * 2 + 10;

        // 渲染输入框左侧的标签
        guiGraphics.m_280488_(
                this.f_96547_,
                "伤害加成配置:",
                centerX - 120,
                damageConfigStartY - 15,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                this.f_96547_,
                "和平:",
                centerX - 120,
                damageConfigStartY + 4,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                this.f_96547_,
                "简单:",
                centerX - 120,
                damageConfigStartY + smallLineHeight + 4,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                this.f_96547_,
                "普通:",
                centerX - 120,
                damageConfigStartY + smallLineHeight * 2 + 4,
                0xFFFFFF
        );

        guiGraphics.m_280488_(
                this.f_96547_,
                "困难:",
                centerX - 120,
                damageConfigStartY + smallLineHeight * 3 + 4,
                0xFFFFFF
        );

        // 当前配置（在右侧按钮旁边）
        int rightPanelX = centerX + 80;
        int rightPanelY = startY - 14;

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("当前配置"),
                rightPanelX,
                rightPanelY,
                0xFFFFFF
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("和平: " + ConfigManager.getPeacefulBonus()),
                rightPanelX,
                rightPanelY + 15,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("简单: " + ConfigManager.getEasyBonus()),
                rightPanelX,
                rightPanelY + 30,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("普通: " + ConfigManager.getNormalBonus()),
                rightPanelX,
                rightPanelY + 45,
                0xAAAAAA
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("困难: " + ConfigManager.getHardBonus()),
                rightPanelX,
                rightPanelY + 60,
                0xAAAAAA
        );

        // 配置说明
        int infoTitleY = rightPanelY + 85;
        // The info block starts 25 px below the last value line, which is at rightPanelY+60.
        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("配置说明"),
                rightPanelX,
                infoTitleY,
                0xFFFFFF
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("数值范围: 0.0 - 1.0"),
                rightPanelX,
                infoTitleY + 15,
                0x888888
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("表示每点生命值"),
                rightPanelX,
                infoTitleY + 30,
                0x888888
        );

        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("损失的伤害加成"),
                rightPanelX,
                infoTitleY + 45,
                0x888888
        );

        // The example value is the same normal-difficulty default that resetToDefault writes.
        guiGraphics.m_280430_(
                this.f_96547_,
                Component.m_237113_("例: 0.015 = 1.5%"),
                rightPanelX,
                infoTitleY + 60,
                0x888888
        );
    }

    @Override
    public void m_7379_() {
        // Returns to parent, which may be null. If f_96541_ is null, nothing happens.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }
}
