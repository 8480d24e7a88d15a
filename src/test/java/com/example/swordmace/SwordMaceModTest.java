/*
 * Checks the mod's sword smash end to end through StandInGame. Each test gives the player an item
 * and a fall distance, fires one attack, then checks health, velocities, fall distance and the
 * world's printed log. The mod is loaded once from its manifest. The player starts at the origin
 * moving (0.5, -1, 0), and the target stands at (3, 0, 4).
 */
package com.example.swordmace;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwordMaceModTest {
    @BeforeAll
    static void loadTheModThroughItsManifest() throws Exception {
        // Runs the manifest's main entrypoint once; attacks reach the mod only through what it
        // registered.
        StandInGame.load();
    }

    static StandInGame hit(String item, float fall) {
        StandInGame game = new StandInGame(item, fall, "");
        // A smash still returns field_5811, so the stub's invoker would go on to later listeners.
        assertEquals(class_1269.field_5811, game.attack());
        return game;
    }

    static void assertVelocity(class_1297 entity, double x, double y, double z) {
        class_243 v = entity.velocity;
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.field_1352, v.field_1351, v.field_1350}, 1e-6);
    }

    @Test
    void smashDealsFallDamageCappedAt40WithEitherSword() {
        class_1309 target = hit("diamond_sword", 4.5f).target;
        // With field_6008 at 20 after the smash, this stub hit only removes what exceeds the
        // smash's own amount.
        target.method_5643(null, 7);
        assertEquals(9, target.health);
        // A fall of 50 hits the 40 cap, taking 20 health down to -20.
        assertEquals(-20, hit("netherite_sword", 50).target.health);
    }

    @Test
    void smashPlaysHeavierSoundAndMoreParticlesAboveTheirThresholds() {
        assertEquals(List.of(
                "target takes 9.5 damage from class_1282[type=player, attacker=player]",
                "sound field_49924 at class_2338[x=3, y=0, z=4] volume 1.0 pitch 1.0",
                "particles field_49139 x1 at (3.0, 0.1, 4.0)",
                "particles field_11203 x20 at (3.0, 0.1, 4.0)",
                "particles field_49140 x1 at (3.0, 0.1, 4.0)",
                "particles field_11236 x1 at (3.0, 0.5, 4.0)",
                "particles field_11205 x10 at (3.0, 1.0, 4.0)",
                "sound field_14550 at class_2338[x=0, y=0, z=0] volume 0.3 pitch 1.5"),
                hit("diamond_sword", 10).world.printed);
        List<String> printed = hit("diamond_sword", 5).world.printed;
        assertEquals(5, printed.size());
        assertEquals("sound field_49785 at class_2338[x=3, y=0, z=4] volume 1.0 pitch 1.0", printed.get(1));
    }

    @Test
    void smashBouncesThePlayerKnocksTheTargetAndResetsFallDistance() {
        StandInGame game = hit("diamond_sword", 4);
        assertVelocity(game.player, 0.4, 1.2, 0);
        // The player at the origin and the target at (3, 0, 4) give the direction (0.6, 0, 0.8);
        // 0.192 and 0.256 are 0.32 times it.
        assertVelocity(game.target, 0.192, -0.6, 0.256);
        assertTrue(game.player.field_6037 && game.target.field_6037);
        assertEquals(0, game.player.field_6017);
    }

    @Test
    void bounceIsCappedBeforeTheExtraPushAndKnockBackNeedsAFallAbove3() {
        StandInGame game = hit("diamond_sword", 20);
        assertVelocity(game.player, 0.4, 2.9, 0);
        // Here the push is 0.7 along the same direction.
        assertVelocity(game.target, 0.42, -1, 0.56);
        // A fall of 3 adds no horizontal knock back.
        assertVelocity(hit("diamond_sword", 3).target, 0, -0.45, 0);
    }

    @Test
    void hitsThatDoNotQualifyPassUntouched() {
        for (StandInGame game : List.of(new StandInGame("diamond_sword", 10, "ground"),
                new StandInGame("diamond_sword", 1.4f, ""), new StandInGame("stick", 10, ""),
                new StandInGame("netherite_sword", 10, "client"))) {
            // Kept before the attack to show it is not reset.
            float fall = game.player.field_6017;
            assertEquals(class_1269.field_5811, game.attack());
            assertVelocity(game.player, 0.5, -1, 0);
            assertVelocity(game.target, 0, 0, 0);
            assertEquals(fall, game.player.field_6017);
            assertTrue(game.world.printed.isEmpty());
        }
    }
}
