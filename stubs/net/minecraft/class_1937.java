// Stand-in for the game's world: prints and keeps what a player would see.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public boolean field_9236;
    public final List<String> printed = new ArrayList<>();

    public interface DamageSources { class_1282 method_48802(class_1657 player); }

    public DamageSources method_48963() { return player -> new class_1282("player", player); }

    /**
     * Only logs; the category and the excluded player are ignored, unlike the game.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        log("sound " + sound + " at " + pos + " volume " + volume + " pitch " + pitch);
    }

    public void log(String line) {
        System.out.println(line);
        printed.add(line);
    }
}
