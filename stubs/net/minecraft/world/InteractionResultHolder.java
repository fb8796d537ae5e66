package net.minecraft.world;

/** Stand-in for the game's InteractionResultHolder: the result of using an item, and the stack. */
public record InteractionResultHolder<T>(String result, T object) {
    /** Success on the client, where the arm swings; consumed on the server. */
    public static <T> InteractionResultHolder<T> m_19090_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "SUCCESS" : "CONSUME", object);
    }
}
