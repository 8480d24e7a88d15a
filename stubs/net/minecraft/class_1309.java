// Stand-in for the game's living entity: health that damage takes from.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        world.log(this + " takes " + amount + " damage from " + source);
        return true;
    }
}
