/*
 * Routes server chat by proximity and by a radio network of colored tower blocks. onChat cancels
 * the normal broadcast and picks recipients: players within 20 blocks, or members of the sender's
 * room reached through a chain of same-colored active towers. It then sends each recipient, and
 * the sender, a copy built by formatMessage. bulYakinAktifKule finds the nearest active tower to a
 * position, and kuleZinciriBaglıMi links two towers through repeated bulYakinAyniRenkKuleler
 * scans. Room membership comes from RoomManager, and a player who logs out is dropped from their
 * room.
 */
package com.example.staticradio;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "staticradio")
public class ChatManager {

    /**
     * Plain chat radius in blocks; onChat compares its square, 400, with the squared distance.
     */
    public static final int NORMAL_CHAT_MENZIL = 20;
    /**
     * Horizontal radius used to find a player's own tower; CreateRoomPacket uses it as well.
     */
    public static final int KULE_KAPSAMA_ALANI = 32;
    /**
     * Horizontal radius within which two towers of the same color count as linked in the chain
     * search.
     */
    public static final int KULE_BAGLANTI_MENZILI = 64;

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer gonderici = event.getPlayer();
        Level level = gonderici.m_9236_();
        BlockPos gondericiPos = gonderici.m_20183_();
        UUID gondericiId = gonderici.m_20148_();

        Set<ServerPlayer> alıcılar = new HashSet<>();

        List<ServerPlayer> tumOyuncular = gonderici.m_20194_().m_6846_().m_11314_();
        Room gondericiOda = RoomManager.getInstance().getPlayerRoom(gondericiId);

        BlockPos gondericiKule = null;
        GiverColor gondericiRenk = null;
        // The local shadows the method of the same name. gondericiKule and gondericiRenk stay null
        // unless the sender carries a radio and has an active tower within 32 blocks. A null
        // gondericiKule then blocks every radio delivery below.
        boolean telsizVarMi = telsizVarMi(gonderici);

        if (telsizVarMi) {
            gondericiKule = bulYakinAktifKule(level, gondericiPos, KULE_KAPSAMA_ALANI);
            if (gondericiKule != null) {
                gondericiRenk = level.m_8055_(gondericiKule).m_61143_(GiverBlock.COLOR);
            }
        }

        for (ServerPlayer alıcı : tumOyuncular) {
            // Players in another dimension hear nothing: neither distance nor towers reach there.
            if (alıcı.equals(gonderici) || alıcı.m_9236_() != level)
                continue;

            // Used as a squared distance: a listener 20 blocks away gives 400, which still passes
            // the plain-chat test below.
            double mesafeKare = alıcı.m_20183_().m_123331_(gondericiPos);

            if (mesafeKare <= NORMAL_CHAT_MENZIL * NORMAL_CHAT_MENZIL) {
                alıcılar.add(alıcı);
                continue;
            }

            // The radio path is tried only beyond 20 blocks. The sender must be in a room and have
            // a tower, and the listener must carry a radio and be a member of that room.
            if (gondericiOda != null && gondericiKule != null && telsizVarMi(alıcı)
                    && gondericiOda.isMember(alıcı.m_20148_())) {

                BlockPos alıcıKule = bulYakinAktifKule(level, alıcı.m_20183_(), KULE_KAPSAMA_ALANI);
                if (alıcıKule != null) {
                    GiverColor alıcıRenk = level.m_8055_(alıcıKule).m_61143_(GiverBlock.COLOR);

                    // Both end towers must share a color, and the chain search then walks only
                    // that color. A red tower beside a green one never carries messages between
                    // them.
                    if (gondericiRenk == alıcıRenk && kuleZinciriBaglıMi(level, gondericiKule, alıcıKule, gondericiRenk)) {
                        alıcılar.add(alıcı);
                    }
                }
            }
        }

        // Cancels the default broadcast; every copy, including the sender's own, is sent below.
        event.setCanceled(true);

        // The sender's own copy uses the radio format whenever they are in a room and a tower
        // color was found, even if no listener was reached by radio.
        boolean odadaMi = gondericiOda != null;
        gonderici.m_213846_(formatMessage(gonderici.m_7755_().getString(),
                event.getMessage().getString(), odadaMi, gondericiRenk,
                odadaMi ? gondericiOda.getName() : null));

        for (ServerPlayer alıcı : alıcılar) {
            double mesafe = Math.sqrt(alıcı.m_20183_().m_123331_(gondericiPos));
            // Listeners within plain range get plain text. Anyone farther can only have been added
            // by the radio path, so they get the room name and tower color.
            boolean telsizdenMi = mesafe > NORMAL_CHAT_MENZIL;

            alıcı.m_213846_(formatMessage(gonderici.m_7755_().getString(),
                    event.getMessage().getString(), telsizdenMi,
                    telsizdenMi ? gondericiRenk : null,
                    telsizdenMi && gondericiOda != null ? gondericiOda.getName() : null));
        }
    }

    /**
     * Falls back to the plain '<name> message' form when any of the three radio inputs is missing.
     * For example, a sender in no room passes odaAdi as null and sees plain text.
     */
    private static Component formatMessage(String isim, String mesaj, boolean telsizdenMi,
            GiverColor renk, String odaAdi) {
        if (telsizdenMi && renk != null && odaAdi != null) {
            return Component.m_237113_("§7[" + renk.getDisplayName() + "§7📻 §f" + odaAdi + "§7] §f<" + isim + "> §7"
                    + mesaj);
        } else {
            return Component.m_237113_("<" + isim + "> " + mesaj);
        }
    }

    /**
     * Calls RoomManager.leaveCurrentRoom with the UUID of a ServerPlayer who logs out.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            RoomManager.getInstance().leaveCurrentRoom(player.m_20148_());
        }
    }

    /**
     * Returns true at the first stack in m_150109_().f_35974_ that holds a RadioItem; otherwise
     * checks the single stack from m_21206_.
     */
    public static boolean telsizVarMi(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof RadioItem) {
                return true;
            }
        }
        return player.m_21206_().m_41720_() instanceof RadioItem;
    }

    /**
     * Scans a cylinder: every column with x²+z² ≤ yaricap², from 16 blocks below pos to 16 above.
     * For radius 32 that is roughly 3,200 columns × 33 layers. The nearest match by m_123331_
     * wins, ties keep the first found in x, z, y order, and the result is null when nothing
     * matches.
     */
    public static BlockPos bulYakinAktifKule(Level level, BlockPos pos, int yaricap) {
        BlockPos enYakin = null;
        double enYakinMesafe = Double.MAX_VALUE;
        int yaricapKare = yaricap * yaricap;

        for (int x = -yaricap; x <= yaricap; x++) {
            for (int z = -yaricap; z <= yaricap; z++) {
                if (x * x + z * z <= yaricapKare) {
                    for (int y = -16; y <= 16; y++) {
                        BlockPos kontrolPos = pos.m_7918_(x, y, z);

                        // Positions failing m_46749_ are skipped before any block state is read.
                        if (level.m_46749_(kontrolPos)) {
                            BlockState state = level.m_8055_(kontrolPos);
                            // A tower counts only if it is the mod's giver block and
                            // level.m_276867_ holds at its position.
                            if (state.m_60713_(ModBlocks.GIVER_BLOCK.get()) && level.m_276867_(kontrolPos)) {
                                double mesafe = pos.m_123331_(kontrolPos);
                                if (mesafe < enYakinMesafe) {
                                    enYakinMesafe = mesafe;
                                    enYakin = kontrolPos;
                                }
                            }
                        }
                    }
                }
            }
        }

        return enYakin;
    }

    // Breadth-first search over towers of the same color, limited to maxAdim hops.
    public static boolean kuleZinciriBaglıMi(Level level, BlockPos kule1, BlockPos kule2, GiverColor renk) {
        // When both ends are the same tower, no search is needed.
        if (kule1.equals(kule2))
            return true;

        Set<BlockPos> ziyaretEdilen = new HashSet<>();
        Set<BlockPos> kontrolEdilecek = new HashSet<>();
        kontrolEdilecek.add(kule1);

        int maxAdim = 20;
        int adim = 0;

        // kule2 is tested only when it is taken from the frontier. With maxAdim at 20, the
        // frontiers for hops 0 through 19 are checked, so a tower exactly 20 hops away is not
        // reached.
        while (!kontrolEdilecek.isEmpty() && adim < maxAdim) {
            Set<BlockPos> sonrakiAdim = new HashSet<>();

            for (BlockPos mevcutKule : kontrolEdilecek) {
                // A tower put in the next frontier may have been processed later in the same
                // round, so it is skipped here rather than expanded twice.
                if (ziyaretEdilen.contains(mevcutKule))
                    continue;

                ziyaretEdilen.add(mevcutKule);

                if (mevcutKule.equals(kule2)) {
                    return true;
                }

                // Each expansion scans about 12,900 columns × 33 layers at radius 64.
                Set<BlockPos> komsuKuleler = bulYakinAyniRenkKuleler(level, mevcutKule, KULE_BAGLANTI_MENZILI, renk);
                for (BlockPos komsu : komsuKuleler) {
                    if (!ziyaretEdilen.contains(komsu)) {
                        sonrakiAdim.add(komsu);
                    }
                }
            }

            kontrolEdilecek = sonrakiAdim;
            adim++;
        }

        return false;
    }

    /**
     * Collects active giver blocks of the given color in the same cylinder shape as
     * bulYakinAktifKule, excluding pos itself and positions failing m_46749_. Returns an empty set
     * when nothing matches.
     */
    public static Set<BlockPos> bulYakinAyniRenkKuleler(Level level, BlockPos pos, int yaricap, GiverColor renk) {
        Set<BlockPos> kuleler = new HashSet<>();
        int yaricapKare = yaricap * yaricap;

        for (int x = -yaricap; x <= yaricap; x++) {
            for (int z = -yaricap; z <= yaricap; z++) {
                if (x * x + z * z <= yaricapKare) {
                    for (int y = -16; y <= 16; y++) {
                        BlockPos kontrolPos = pos.m_7918_(x, y, z);

                        if (level.m_46749_(kontrolPos) && !kontrolPos.equals(pos)) {
                            BlockState state = level.m_8055_(kontrolPos);
                            if (state.m_60713_(ModBlocks.GIVER_BLOCK.get()) && level.m_276867_(kontrolPos)) {
                                if (state.m_61143_(GiverBlock.COLOR) == renk)
                                    kuleler.add(kontrolPos);
                            }
                        }
                    }
                }
            }
        }

        return kuleler;
    }
}
