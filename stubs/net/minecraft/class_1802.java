// Stand-in for the game's items: the diamond and the netherite sword.
package net.minecraft;

public interface class_1802 {
    class_1792 field_8802 = new class_1792(), field_22022 = new class_1792();
}
