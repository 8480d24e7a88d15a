// Stand-in for the game's living entity: health and hurt cooldown.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20, last;
    public int field_6008;

    public boolean method_5643(class_1282 source, float amount) {
        float dealt = amount - (field_6008 > 10 ? last : 0);
        if (dealt <= 0) return false;
        field_6008 = 20;
        last = amount;
        health -= dealt;
        world.log(this + " takes " + dealt + " damage from " + source);
        return true;
    }
}
