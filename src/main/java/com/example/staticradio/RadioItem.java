package com.example.staticradio;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Telsiz. Carrying it in the main inventory or the offhand lets a player talk by radio and shows
 * the HUD; using it opens RadioScreen.
 */
public class RadioItem extends Item {

    public RadioItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The screen exists only on the client, so the server side just reports the use.
        if (level.f_46443_) {
            openScreen();
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand), level.f_46443_);
    }

    @OnlyIn(Dist.CLIENT)
    private static void openScreen() {
        Minecraft.m_91087_().m_91152_(new RadioScreen());
    }
}
