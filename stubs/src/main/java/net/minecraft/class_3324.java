// Stand-in for Minecraft's PlayerManager (yarn name): the player list and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    /** Host: a player joins: listed and spawned into its world. */
    public void addPlayer(class_3222 player) {
        players.add(player);
        player.method_51469().method_8649(player);
    }

    /** respawnPlayer: a new player (same UUID and name, empty inventory) at the respawn target replaces the old one. */
    public class_3222 method_14556(class_3222 oldPlayer, boolean alive, class_1297.class_5529 reason) {
        oldPlayer.method_5650(reason);
        class_5454 target = oldPlayer.method_60590(!alive, class_5454.field_52245);
        class_3222 player = new class_3222(server, target.comp_2820(), oldPlayer.method_5477().getString());
        player.method_5826(oldPlayer.method_5667());
        player.method_14203(oldPlayer, alive);
        class_243 pos = target.comp_2821();
        player.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, target.comp_2823(), target.comp_2824());
        int i = players.indexOf(oldPlayer);
        if (i >= 0) players.set(i, player); else players.add(player);
        target.comp_2820().method_8649(player);
        return player;
    }
}
