// Stand-in for Forge's SimpleChannel: encodes each message to bytes and hands its decoded copy to each target player.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        // The direction is ignored here; Forge drops a message arriving in another direction.
        Codec<M> codec = new Codec<>(id, encoder, decoder, handler);
        byType.put(type, codec);
        byId.put(id, codec);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException(name + " has no message " + message.getClass().getName());
        }
        for (ServerPlayer player : target.players()) {
            // 先写消息编号，再写消息本身；接收端按编号找到解码器
            ByteBuf bytes = Unpooled.buffer();
            bytes.writeByte(codec.id());
            codec.encoder().accept(message, new FriendlyByteBuf(bytes));
            // Each player's copy is decoded and handled at once on the sending thread, before send
            // returns, unlike Forge, which sends bytes over the connection.
            deliver((Codec<Object>) byId.get((int) bytes.readUnsignedByte()), new FriendlyByteBuf(bytes), player);
        }
    }

    private static <M> void deliver(Codec<M> codec, FriendlyByteBuf bytes, ServerPlayer player) {
        M received = codec.decoder().apply(bytes);
        codec.handler().accept(received, NetworkEvent.Context::new);
        player.received.add(received);
    }
}
