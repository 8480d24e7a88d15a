// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
    public String name;
    public class_1937 world;
    public class_243 pos = new class_243(0, 0, 0), velocity = pos;
    /**
     * Every entity is 2 tall here; the game takes height from each entity type's dimensions.
     */
    public float field_6017, height = 2;
    public boolean field_6037, onGround;

    public boolean method_24828() { return onGround; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }
    public float method_17682() { return height; }
    public class_1937 method_37908() { return world; }
    public String toString() { return name; }
}
