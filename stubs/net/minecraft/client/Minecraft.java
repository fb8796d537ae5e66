package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for the game's client: one per connected player, each in a client view of the server's
 * level. m_91087_() is the client that is acting now; each of the player's actions here runs as it.
 */
public class Minecraft {
    private static final Map<UUID, Minecraft> CLIENTS = new HashMap<>();
    private static Minecraft current;

    public final LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final ServerPlayer connection;
    private final Window window = new Window();
    private final RandomSource random = new RandomSource();

    public Minecraft(ServerPlayer player) {
        this.connection = player;
        this.f_91074_ = new LocalPlayer(player, player.m_9236_().clientView());
        CLIENTS.put(player.m_20148_(), this);
    }

    public static Minecraft m_91087_() {
        return current;
    }

    public static Minecraft of(ServerPlayer player) {
        return CLIENTS.get(player.m_20148_());
    }

    /** The server player at the other end of this client's connection. */
    public ServerPlayer connection() {
        return connection;
    }

    public Window m_91268_() {
        return window;
    }

    /** Opens a screen at the window's size; null closes it. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.init(this, window.m_85445_(), window.height());
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Runs work as this client. */
    public void run(Runnable work) {
        Minecraft before = current;
        current = this;
        try {
            work.run();
        } finally {
            current = before;
        }
    }

    /** The player right-clicks with the item in that hand. */
    public void use(InteractionHand hand) {
        run(() -> f_91074_.m_21120_(hand).m_41720_().m_7203_(f_91074_.m_9236_(), f_91074_, hand));
    }

    /** The player clicks the open screen's widget whose text holds label; false when the click did nothing. */
    public boolean click(String label) {
        for (AbstractWidget widget : f_91080_.children()) {
            if (widget.getMessage().visible().contains(label)) {
                boolean[] done = new boolean[1];
                run(() -> done[0] = f_91080_.mouseClicked(widget.x + 1, widget.y + 1, 0));
                return done[0];
            }
        }
        throw new IllegalArgumentException("No widget '" + label + "' on " + f_91080_);
    }

    /** The player types text into the focused widget. */
    public void type(String text) {
        run(() -> text.chars().forEach(c -> f_91080_.charTyped((char) c, 0)));
    }

    /** One frame: the HUD overlays, then the open screen; gives what was drawn. */
    public GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        run(() -> {
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay.type(), graphics));
            }
            if (f_91080_ != null) {
                f_91080_.m_88315_(graphics, 0, 0, 0);
            }
        });
        return graphics;
    }

    /** The display tick: each block within 32 blocks of the player animates. */
    public void displayTick() {
        Level level = f_91074_.m_9236_();
        BlockPos pos = f_91074_.m_20183_();
        run(() -> {
            for (Map.Entry<BlockPos, BlockState> block : Map.copyOf(level.blocks()).entrySet()) {
                if (block.getKey().m_123331_(pos) <= 32 * 32) {
                    block.getValue().block().m_214162_(block.getValue(), level, block.getKey(), random);
                }
            }
        });
    }

    /** The window: 1280 × 720 at a GUI scale of 3. */
    public static class Window {
        public int m_85445_() {
            return 427;
        }

        public int height() {
            return 240;
        }
    }
}
