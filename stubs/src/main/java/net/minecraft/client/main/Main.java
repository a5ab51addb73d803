// Stand-in for Minecraft's client main class: the example game the loader starts (design.md "The start").
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /** args: [item id, default moretotem:totem_of_triple_life] [damage type: generic | lightning_bolt | out_of_world] */
    public static void main(String[] args) {
        // Reads two positional arguments, unlike Minecraft's client main, which parses named
        // options and opens the game.
        String id = args.length > 0 ? args[0] : "moretotem:totem_of_triple_life", type = args.length > 1 ? args[1] : "generic";
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(id));
        if (item == null) {
            System.out.println("Unknown item: " + id);
            return;
        }
        // Instead of running the game, builds a server, player and mobs in process, ticks them and
        // prints their state.
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        class_3222 player = new class_3222(server, world, "Player");
        player.method_5808(0.5, class_1937.GROUND_Y, 0.5, 0, 0);
        server.method_3760().addPlayer(player);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        player.method_31548().method_5447(8, new class_1799(class_1802.field_8288));
        class_1642 zombie = class_1299.field_6051.method_5883(world, class_3730.field_16461);
        zombie.method_5808(3.5, class_1937.GROUND_Y, 0.5, 0, 0);
        world.method_8649(zombie);
        class_1560 enderman = class_1299.field_6091.method_5883(world, class_3730.field_16461);
        enderman.method_5808(0.5, class_1937.GROUND_Y, 6.5, 0, 0);
        enderman.method_5980(player);
        enderman.method_29514(400);
        enderman.method_29513(player.method_5667());
        world.method_8649(enderman);
        class_310 client = new class_310();
        client.field_1724 = new class_746(world, player.method_5667(), "Player");
        for (class_2561 line : new class_1799(item).method_7950(class_1792.class_9635.field_51353, client.field_1724, class_1836.field_41070)) {
            System.out.println("tooltip: " + line.getString());
        }
        class_1761 tab = class_7923.field_44687.method_63535(class_2960.method_60655("moretotem", "more_totem_group"));
        if (tab != null) System.out.println("tab: " + tab.method_7737().getString() + " " + tab.method_47313());
        print("start", server, player, client);
        tick(server, player, client);
        if (type.equals("out_of_world")) player.method_5808(0.5, class_1937.BOTTOM_Y - 10, 0.5, 0, 0);
        player.method_64397(player.method_51469(), new class_1282(type), 1000);
        print("lethal " + type + " hit", server, player, client);
        tick(server, player, client);
        player.method_64397(player.method_51469(), new class_1282("generic"), 1000);
        print("lethal generic hit", server, player, client);
        if (!player.method_5805()) {
            player = server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
            print("respawn", server, player, client);
        }
        server.method_3782();
    }

    private static void tick(MinecraftServer server, class_3222 player, class_310 client) {
        for (int i = 0; i < 20; i++) server.method_3748(() -> true);
        print("20 ticks", server, player, client);
    }

    private static void print(String step, MinecraftServer server, class_3222 p, class_310 client) {
        List<String> inv = new ArrayList<>(), messages = new ArrayList<>();
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            if (!p.method_31548().method_5438(i).method_7960()) inv.add(i + "=" + p.method_31548().method_5438(i));
        }
        for (class_2561 m : p.getMessages()) messages.add(m.getString());
        System.out.printf("== after %s: %s at %s in %s, health %.1f%n  effects %s%n  messages %s%n  hands %s | %s, inventory %s%n"
                + "  floating item %s%n", step, p.method_5805() ? "alive" : "dead", p.method_73189(), p.method_51469().method_27983().method_29177(),
                p.method_6032(), p.method_6026(), messages, p.method_6047(), p.method_6079(), inv, client.field_1773.field_4006);
        int displays = 0;
        for (class_3218 w : server.method_3738()) {
            for (class_1297 e : w.getEntities()) {
                if (e instanceof class_8113.class_8115) displays++;
                if (e instanceof class_1542 drop) System.out.println("  drop " + drop.method_6983() + " at " + drop.method_73189());
                if (e instanceof class_1308 mob) {
                    System.out.printf("  %s: %s (health %.1f) at %s, velocity %s, AI %s, target %s%s%n", mob.method_5477().getString(),
                            mob.method_5805() ? "alive" : "dead", mob.method_6032(), mob.method_73189(), mob.method_18798(),
                            mob.method_5987() ? "off" : "on", mob.method_5968() == null ? "none" : mob.method_5968().method_5477().getString(),
                            mob instanceof class_1560 en ? ", angry " + en.method_7028() : "");
                }
            }
        }
        System.out.println("  block displays " + displays);
    }
}
