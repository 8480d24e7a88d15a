// Stand-in for the game and Fabric Loader: loads the mod through its fabric.mod.json, then fires one attack.
package net.minecraft;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class StandInGame {
    public final class_1937 world;
    public final class_1657 player = new class_1657();
    public final class_1309 target = new class_1309();

    public StandInGame(String item, float fall, String mode) {
        world = mode.equals("client") ? new class_1937() : new class_3218();
        world.field_9236 = mode.equals("client");
        player.world = target.world = world;
        player.name = "player";
        target.name = "target";
        target.pos = new class_243(3, 0, 4);
        player.velocity = new class_243(0.5, -1, 0);
        player.field_6017 = fall;
        player.onGround = mode.equals("ground");
        player.mainHand = new class_1799(switch (item) {
            case "diamond_sword" -> class_1802.field_8802;
            case "netherite_sword" -> class_1802.field_22022;
            default -> new class_1792();
        });
    }

    public static void load() throws Exception {
        String manifest = new String(StandInGame.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Runs only the first plain-string main entrypoint; Fabric Loader parses the JSON and runs
        // every one.
        String mainEntrypoint = "(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*";
        ((ModInitializer) Class.forName(manifest.replaceAll(mainEntrypoint, "$1")).getConstructor().newInstance()).onInitialize();
    }

    public class_1269 attack() {
        // Only the callback fires; the game's own attack does not follow a PASS result.
        return AttackEntityCallback.EVENT.invoker().interact(player, world, new class_1268(), target, new class_3966());
    }

    public static void main(String[] args) throws Exception {
        load();
        StandInGame game = new StandInGame(args[0], Float.parseFloat(args[1]), args.length > 2 ? args[2] : "");
        System.out.println("result " + game.attack());
        System.out.println("player velocity " + game.player.velocity + " fall distance " + game.player.field_6017);
        System.out.println("target health " + game.target.health + " velocity " + game.target.velocity);
    }
}
