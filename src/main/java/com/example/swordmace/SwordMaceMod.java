/*
 * Adds a falling-strike bonus to attacks by registering one attack callback when the mod
 * initializes. When world.field_9236 is unset, a player holding one of two specific items who hits
 * a living entity while airborne after a fall of at least MIN_FALL_DISTANCE gets extra damage
 * scaled by that fall. The callback then runs the sound and particle helpers and applyMaceBounce,
 * in that order. Each helper reads only the fall distance passed to it, and the callback zeroes
 * the attacker's stored fall distance last, after every helper has used it.
 */
package com.example.swordmace;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SwordMaceMod implements ModInitializer {
    
    // Configuration
    private static final float MIN_FALL_DISTANCE = 1.5f;
    /**
     * Flat damage at the gate distance; with both multipliers at 1, damage is 1 plus the fall
     * beyond MIN_FALL_DISTANCE.
     */
    private static final float BASE_DAMAGE_MULTIPLIER = 1.0f;
    private static final float FALL_DAMAGE_MULTIPLIER = 1.0f;
    private static final double BOUNCE_VELOCITY = 1.8;
    private static final double MIN_BOUNCE_HEIGHT = 1.2;
    private static final float MAX_FALL_DAMAGE = 40f;
    
    @Override
    public void onInitialize() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Nothing below runs when world.field_9236 is set.
            if (world.field_9236) return class_1269.field_5811;
            
            if (player instanceof class_1657 attacker && entity instanceof class_1309 target) {
                
                // Check if player holds one of the allowed swords
                if (!isValidSword(attacker)) return class_1269.field_5811;
                
                // Check fall distance and not on ground
                if (attacker.method_24828() || attacker.field_6017 < MIN_FALL_DISTANCE) {
                    // Grounded players and short falls get no bonus. MIN_FALL_DISTANCE is also
                    // subtracted in the damage formula, so damage starts at BASE_DAMAGE_MULTIPLIER
                    // right at the gate.
                    return class_1269.field_5811;
                }
                
                // Read before the reset at the end of the callback, so every helper below sees the
                // full fall.
                float fallDistance = attacker.field_6017;
                
                // Apply extra fall damage
                float fallDamage = Math.min(
                    BASE_DAMAGE_MULTIPLIER + (fallDistance - MIN_FALL_DISTANCE) * FALL_DAMAGE_MULTIPLIER,
                    MAX_FALL_DAMAGE
                );
                
                // Example: a fall of 5 gives 1 + (5 - 1.5) * 1 = 4.5, and the cap of 40 is reached
                // only past a fall of 40.5.
                if (fallDamage > 0) {
                    class_1282 damageSource = world.method_48963().method_48802(attacker);
                    target.method_5643(damageSource, fallDamage);
                    // Clear the hurt cooldown so the sword hit lands in full
                    target.field_6008 = 0;
                }
                
                // Play sounds and particles
                playMaceEffects(world, attacker, target, fallDistance);
                
                // Apply bounce mechanics
                applyMaceBounce(attacker, target, fallDistance);
                
                // Reset fall distance
                attacker.field_6017 = 0f;
                
                // Every branch returns this same value, so the callback acts only through the side
                // effects above. Zeroing the fall distance means a second hit in the same airborne
                // stretch fails the gate until the player falls again.
                return class_1269.field_5811;
            }
            
            return class_1269.field_5811;
        });
    }
    
    private boolean isValidSword(class_1657 player) {
        // Compares the item from method_6047 against two item constants. Any other item fails the
        // check.
        return player.method_6047().method_7909() == class_1802.field_8802 || 
               player.method_6047().method_7909() == class_1802.field_22022;
    }
    
    private void playMaceEffects(class_1937 world, class_1657 attacker, class_1309 target, float fallDistance) {
        // Play impact sound
        if (fallDistance > 5.0f) {
            // Falls over 5 play the first sound, falls from 1.5 to 5 the second, both at volume
            // and pitch 1.
            world.method_8396(null, target.method_24515(), class_3417.field_49924,
                    class_3419.field_15248, 1.0f, 1.0f);
        } else {
            world.method_8396(null, target.method_24515(), class_3417.field_49785,
                    class_3419.field_15248, 1.0f, 1.0f);
        }
        
        // Spawn particles
        if (world instanceof class_3218 serverWorld) {
            // Particles are spawned only when the world is a class_3218. Sounds play either way.
            spawnMaceParticles(serverWorld, target, fallDistance);
        }
    }
    
    /**
     * Particle counts grow with the fall. A fall of 5 gives (int)(5 * 2) = 10 spread particles and
     * (int)5 = 5 body particles, the body group placed at y plus half of method_17682.
     */
    private void spawnMaceParticles(class_3218 world, class_1309 target, float fallDistance) {
        double x = target.method_23317();
        double y = target.method_23318();
        double z = target.method_23321();
        
        // Impact effect
        world.method_14199(class_2398.field_49139, x, y + 0.1, z, 1, 0.0, 0.0, 0.0, 0.0);
        
        // Spread particles, scaled by fall distance
        world.method_14199(class_2398.field_11203, x, y + 0.1, z, 
                (int)(fallDistance * 2), 1.0, 0.1, 1.0, 0.1);
        
        // Extra particles for high falls
        if (fallDistance > 8.0f) {
            // Above a fall of 8, two single extra particles are added, the second 0.5 above y.
            world.method_14199(class_2398.field_49140, x, y + 0.1, z, 1, 0.0, 0.0, 0.0, 0.0);
            world.method_14199(class_2398.field_11236, x, y + 0.5, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        
        // Particles around the target's body
        world.method_14199(class_2398.field_11205, x, y + target.method_17682() / 2, z,
                (int)fallDistance, 0.5, 0.5, 0.5, 0.2);
    }
    
    private void applyMaceBounce(class_1657 attacker, class_1309 target, float fallDistance) {
        // Attacker bounce
        class_243 attackerVelocity = attacker.method_18798();
        // Bounce is at least 1.2 and grows linearly, reaching 1.8 at a fall of 8. A fall of 4
        // gives 0.9, raised to 1.2. A fall of 16 gives 3.6, which the next line caps to 2.5. The
        // cap applies from a fall of about 11.1.
        double bounceStrength = Math.max(MIN_BOUNCE_HEIGHT, BOUNCE_VELOCITY * (fallDistance / 8f));
        
        // Cap bounce height to prevent too high bounces
        bounceStrength = Math.min(bounceStrength, 2.5);
        
        // Horizontal velocity keeps 80 percent, while the vertical component is replaced rather
        // than added to.
        attacker.method_18800(
                attackerVelocity.field_1352 * 0.8,
                bounceStrength,
                attackerVelocity.field_1350 * 0.8
        );
        attacker.field_6037 = true;
        
        // Target knockback
        class_243 targetVelocity = target.method_18798();
        // This is subtracted from the target's vertical velocity. A fall of 4 gives 0.6, and from
        // about 6.7 on it stays at 1.0.
        double knockdownForce = Math.min(fallDistance * 0.15, 1.0);
        target.method_18800(
                targetVelocity.field_1352,
                targetVelocity.field_1351 - knockdownForce,
                targetVelocity.field_1350
        );
        target.field_6037 = true;
        
        // Horizontal knockback based on fall distance
        if (fallDistance > 3.0f) {
            // The direction is derived from the target's and attacker's positions, and only its x
            // and z parts are used. They are scaled by min(fall * 0.08, 0.7), for example 0.4 at a
            // fall of 5, and the value stays at 0.7 from a fall of 8.75.
            class_243 direction = target.method_19538().method_1020(attacker.method_19538()).method_1029();
            double horizontalKnockback = Math.min(fallDistance * 0.08, 0.7);
            target.method_5762(
                    direction.field_1352 * horizontalKnockback,
                    0,
                    direction.field_1350 * horizontalKnockback
            );
        }
        
        // Extra bounce for high falls
        if (fallDistance > 6.0f) {
            // Above a fall of 6, method_5762 is called with 0.4 on the vertical axis after the
            // bounce velocity was set, followed by a quiet sound at volume 0.3 and pitch 1.5.
            attacker.method_5762(0, 0.4, 0);
            attacker.method_37908().method_8396(null, attacker.method_24515(), 
                    class_3417.field_14550, class_3419.field_15248, 0.3f, 1.5f);
        }
    }
}
