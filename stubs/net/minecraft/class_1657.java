// Stand-in for the game's player: the stack in the main hand.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1799 mainHand;

    public class_1799 method_6047() { return mainHand; }
}
