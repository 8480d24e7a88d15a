// Stand-in for the game's server world: particles.
package net.minecraft;

public class class_3218 extends class_1937 {
    public void method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
    }
}
