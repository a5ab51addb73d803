/*
 * Tests what the mod sets up when it starts. Each of the fifteen ids resolves both ways in the
 * item registry under the moretotem namespace, the tab exists, every tooltip follows the same
 * layout, and the tab lists the fifteen after one other item. Two game tests use TestGame's server
 * and client: one checks that unheld totems do not save and that the mod leaves field_8288 alone,
 * and one checks that the client shows the custom totem when it pops.
 */
package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The mod's start, its client start, the creative tab, deaths without a custom totem and the totem-pop animation. */
class MoreTotemTest {
    /**
     * Fifteen ids are shared by the registry, tooltip and tab tests; the tab's expected size of 16
     * is these plus field_8288.
     */
    static final List<String> TOTEMS = List.of("totem_of_triple_life", "totem_of_quintuple_life", "totem_of_fire",
            "totem_of_resistance", "totem_of_regen", "totem_of_breathing", "totem_of_explosion", "totem_of_thunder",
            "totem_of_shockwave", "totem_of_homecoming", "totem_of_void", "totem_of_keep", "totem_of_freeze",
            "totem_of_immunity", "totem_of_ender");

    @Test
    void modStartRegistersTheTotemsAndTheTab() {
        for (String id : TOTEMS) {
            class_1792 item = TestGame.item(id);
            // TestGame.item finds the item by id, and method_10221 maps that item back, so both
            // lookup directions must agree on moretotem:<id>.
            assertEquals(class_2960.method_60655("moretotem", id), class_7923.field_41178.method_10221(item));
        }
        assertTrue(class_7923.field_44687.method_63535(class_2960.method_60655("moretotem", "more_totem_group")) != null);
    }

    @Test
    void clientStartAddsEachTotemsTooltip() {
        for (String id : TOTEMS) {
            // A fresh, undamaged stack with a null context, so the tooltip shows the starting
            // state.
            List<class_2561> lines = new class_1799(TestGame.item(id))
                    .method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070);
            String name = lines.get(0).getString();
            // The first entry is the stack's name, which comes before any line the mod adds.
            assertTrue(name.startsWith("Totem of"), id);
            assertEquals("", lines.get(1).getString(), id);
            // The mod's title repeats that name right after the blank line, and it must carry
            // field_1067.
            assertEquals(name, lines.get(2).getString(), id);
            assertTrue(((class_5250) lines.get(2)).getFormattings().contains(class_124.field_1067), id);
            // At least one description line must follow the title.
            assertTrue(lines.size() > 3, id);
        }
        List<class_2561> lines = new class_1799(TestGame.item("totem_of_triple_life"))
                .method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070);
        // The constructor passes MAX_USES 3 to method_7895, and a new stack has 0 damage, so
        // getRemainingUses gives 3 - 0 = 3 and the last line reads 3/3.
        assertEquals("3/3 uses remaining", lines.get(lines.size() - 1).getString());
    }

    @Test
    void creativeTabListsTheVanillaTotemAndTheFifteen() {
        class_1761 tab = class_7923.field_44687.method_63535(class_2960.method_60655("moretotem", "more_totem_group"));
        assertEquals("More Totem", tab.method_7737().getString());
        List<class_1792> items = tab.method_47313().stream().map(class_1799::method_7909).collect(Collectors.toList());
        // Exactly 16 entries, with field_8288 first and containsAll covering the fifteen ids,
        // means the tab holds nothing else.
        assertEquals(16, items.size());
        assertEquals(class_1802.field_8288, items.get(0));
        assertTrue(items.containsAll(TOTEMS.stream().map(TestGame::item).collect(Collectors.toList())));
    }

    @Test
    void withoutATotemThePlayerDiesAndTheVanillaTotemIsLeftToTheGame() {
        TestGame game = new TestGame();
        class_3222 bare = game.player(null);
        // The fire totem sits only in inventory slot 3 and is not held, so it must not save the
        // player.
        bare.method_31548().method_5447(3, new class_1799(TestGame.item("totem_of_fire")));
        game.kill(bare);
        assertFalse(bare.method_5805());
        // The player carried only that one stack, so one class_1542 entity is expected after the
        // death.
        assertEquals(1, game.count(class_1542.class));

        class_3222 vanilla = game.player(null);
        // For field_8288 in field_5808, the game's own handling runs: the player lives, the hand
        // empties and the mod sends no message.
        vanilla.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8288));
        game.kill(vanilla);
        assertTrue(vanilla.method_5805());
        assertTrue(vanilla.method_6047().method_7960());
        assertEquals("", TestGame.messages(vanilla));
        // field_4006 on the client ends up as field_8288, so the mod did not replace what the pop
        // shows.
        assertTrue(game.client.field_1773.field_4006.method_31574(class_1802.field_8288));
    }

    @Test
    void totemPopShowsTheCustomTotemHeld() {
        TestGame game = new TestGame();
        class_3222 player = game.player(null);
        // The totem is held in field_5810, not in field_5808 where TestGame.player puts items, so
        // this checks that the client shows a custom pop from that hand too.
        player.method_6122(class_1268.field_5810, new class_1799(TestGame.item("totem_of_triple_life")));
        game.kill(player);
        assertTrue(game.client.field_1773.field_4006.method_31574(TestGame.item("totem_of_triple_life")));
    }
}
