/*
 * Edits the four per-difficulty damage bonus values in ConfigManager.CONFIG through a screen of
 * text fields that start out holding the current config values. Save parses all four fields and
 * rejects the whole set if any value fails to parse or lies outside 0.0–1.0. Otherwise it writes
 * the values, saves CONFIG_SPEC and returns to the parent screen through m_7379_. Reset only
 * rewrites the field text with the built-in defaults, so nothing changes until Save is pressed.
 * Chat feedback is sent only when f_96541_ and its f_91074_ are both non-null.
 */
package com.sm.battlefrenzy.client.gui;

import com.sm.battlefrenzy.config.ConfigManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class DamageConfigScreen extends Screen {
    private static final Component TITLE = Component.m_237113_("伤害加成配置");
    /**
     * Screen that m_7379_ switches back to after Cancel or a successful save.
     */
    private final Screen parent;
    
    /**
     * Kept as fields so that saveConfig and resetToDefault can read and rewrite the text after
     * layout.
     */
    private EditBox peacefulField;
    private EditBox easyField;
    private EditBox normalField;
    private EditBox hardField;

    public DamageConfigScreen(Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        // Worked layout: with f_96543_ = 400 and f_96544_ = 240, centerX is 200 and startY is 60.
        // Each field then spans x 150–250, and the rows sit at y 60, 85, 110 and 135.
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 4;
        int fieldWidth = 100;
        int lineHeight = 25;
        
        // 和平难度
        this.peacefulField = new EditBox(this.f_96547_, centerX - 50, startY + lineHeight * 0, fieldWidth, 20, Component.m_237119_());
        // Prefills the field with the current value as text, so 0.015 becomes "0.015".
        this.peacefulField.m_94144_(String.valueOf(ConfigManager.CONFIG.peacefulBonus.get()));
        // Hint text showing the accepted range, which is the same range that saveConfig checks and
        // that ConfigManager defines.
        this.peacefulField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(this.peacefulField);
        
        // 简单难度
        this.easyField = new EditBox(this.f_96547_, centerX - 50, startY + lineHeight * 1, fieldWidth, 20, Component.m_237119_());
        this.easyField.m_94144_(String.valueOf(ConfigManager.CONFIG.easyBonus.get()));
        this.easyField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(this.easyField);
        
        // 普通难度
        this.normalField = new EditBox(this.f_96547_, centerX - 50, startY + lineHeight * 2, fieldWidth, 20, Component.m_237119_());
        this.normalField.m_94144_(String.valueOf(ConfigManager.CONFIG.normalBonus.get()));
        this.normalField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(this.normalField);
        
        // 困难难度
        this.hardField = new EditBox(this.f_96547_, centerX - 50, startY + lineHeight * 3, fieldWidth, 20, Component.m_237119_());
        this.hardField.m_94144_(String.valueOf(ConfigManager.CONFIG.hardBonus.get()));
        this.hardField.m_257771_(Component.m_237113_("0.0-1.0"));
        this.m_142416_(this.hardField);
        
        // 保存按钮
        this.m_142416_(Button.m_253074_(Component.m_237113_("保存配置"), button -> {
            saveConfig();
        }).m_252794_(centerX - 155, startY + lineHeight * 5).m_253046_(150, 20).m_253136_());
        
        // 取消按钮
        this.m_142416_(Button.m_253074_(CommonComponents.f_130656_, button -> {
            // Cancel leaves the config untouched, and any edited text is discarded.
            this.m_7379_();
        }).m_252794_(centerX + 5, startY + lineHeight * 5).m_253046_(150, 20).m_253136_());
        
        // 重置按钮
        this.m_142416_(Button.m_253074_(Component.m_237113_("重置默认"), button -> {
            resetToDefault();
        }).m_252794_(centerX - 75, startY + lineHeight * 6).m_253046_(150, 20).m_253136_());
    }
    
    private void saveConfig() {
        try {
            // Any field that does not parse throws here, before anything is set, so the config is
            // never partly updated. An empty field throws as well.
            double peaceful = Double.parseDouble(peacefulField.m_94155_());
            double easy = Double.parseDouble(easyField.m_94155_());
            double normal = Double.parseDouble(normalField.m_94155_());
            double hard = Double.parseDouble(hardField.m_94155_());
            
            // 验证范围
            if (!(peaceful >= 0.0 && peaceful <= 1.0 && easy >= 0.0 && easy <= 1.0 &&
                normal >= 0.0 && normal <= 1.0 && hard >= 0.0 && hard <= 1.0)) {
                // Invalid input keeps the screen open for correction. For example, 1.5 fails hard
                // <= 1.0, and "NaN" parses but fails every comparison.
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_213846_(Component.m_237113_("§c数值必须在 0.0 到 1.0 之间！"));
                }
                return;
            }
            
            // 保存到配置
            ConfigManager.CONFIG.peacefulBonus.set(peaceful);
            ConfigManager.CONFIG.easyBonus.set(easy);
            ConfigManager.CONFIG.normalBonus.set(normal);
            ConfigManager.CONFIG.hardBonus.set(hard);
            // Writes the new values to the config file; without this call they would exist only in
            // memory.
            ConfigManager.CONFIG_SPEC.save();
            
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_213846_(Component.m_237113_("§a伤害加成配置已保存！"));
            }
            
            // The screen closes only after the values have passed the check and been saved.
            this.m_7379_();
            
        } catch (NumberFormatException e) {
            // Shown for empty or non-numeric text in any of the four fields.
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_213846_(Component.m_237113_("§c请输入有效的数字！"));
            }
        }
    }
    
    private void resetToDefault() {
        // These strings match the defineInRange defaults in ConfigManager.Config.
        peacefulField.m_94144_("0.005");
        easyField.m_94144_("0.01");
        normalField.m_94144_("0.015");
        hardField.m_94144_("0.02");
        
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_213846_(Component.m_237113_("§6已重置为默认值，点击保存生效"));
        }
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so the title and labels appear on top of it.
        this.m_280273_(guiGraphics);
        
        // 标题
        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, this.f_96543_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2, 20, 0xFFFFFF);
        
        // 标签
        int centerX = this.f_96543_ / 2;
        // Labels start at centerX - 120, left of the fields at centerX - 50. They use the same
        // startY and 25-pixel spacing as the fields, shifted 5 pixels down, so each label lines up
        // with its row.
        int startY = this.f_96544_ / 4;
        int lineHeight = 25;
        
        guiGraphics.m_280488_(this.f_96547_, "和平难度加成:", centerX - 120, startY + lineHeight * 0 + 5, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "简单难度加成:", centerX - 120, startY + lineHeight * 1 + 5, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "普通难度加成:", centerX - 120, startY + lineHeight * 2 + 5, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "困难难度加成:", centerX - 120, startY + lineHeight * 3 + 5, 0xFFFFFF);
        
        // Called last so the fields and buttons are drawn over the background and labels.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
    
    @Override
    public void m_7379_() {
        // Returns to the parent screen without touching any values.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }
}
