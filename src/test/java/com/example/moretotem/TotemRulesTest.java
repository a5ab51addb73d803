/*
 * Tests the finer rules of single totems through real game hits on TestGame players. It covers
 * which hand's totem is used, Triple Life's last charge, how long Keep and Thunder's lightning
 * immunity last, when Freeze releases mobs and removes its displays, where Void and Homecoming
 * send the player when no place was recorded, and what Immunity and Ender leave alone. Most tests
 * use the field g, and the Freeze test adds separate TestGame instances so it can stop a server on
 * its own.
 */
package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_8113;
import org.junit.jupiter.api.Test;

class TotemRulesTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets a fresh g.
     */
    private final TestGame g = new TestGame();

    private void assertAt(class_3222 p, double x, double y, double z) {
        // A tolerance of 1e-9 still requires exact block-centered values such as 0.5 or -3.5.
        assertEquals(x, p.method_23317(), 1e-9);
        assertEquals(y, p.method_23318(), 1e-9);
        assertEquals(z, p.method_23321(), 1e-9);
    }

    private void give(class_3222 p) {
        // Slot 5 is a plain inventory slot, so this stack is only there to show whether a death
        // drops items.
        p.method_31548().method_5447(5, new class_1799(TestGame.item("totem_of_fire")));
    }

    // The main hand's totem is used; the off hand's is left alone.
    @Test
    void mainHandBeforeOffHand() {
        class_3222 p = g.player("totem_of_fire");
        // Fire is in field_5808 from TestGame.player, and Resistance goes into field_5810.
        p.method_6122(class_1268.field_5810, new class_1799(TestGame.item("totem_of_resistance")));
        g.kill(p);
        assertTrue(p.method_5805());
        // Only field_5918 from the fire totem is present; the field_5810 totem gave no field_5907.
        assertTrue(p.method_6059(class_1294.field_5918));
        assertFalse(p.method_6059(class_1294.field_5907));
        assertTrue(p.method_6047().method_7960());
        // The untouched field_5810 stack is read back from inventory slot 40 and still counts 1.
        assertEquals(1, p.method_31548().method_5438(40).method_7947());
    }

    // Triple Life: three saves counting down, empty after the last; a fourth lethal hit kills.
    @Test
    void tripleLifeLastUse() {
        class_3222 p = g.player("totem_of_triple_life");
        // Each of the three lethal hits is saved, and the damage on the stack counts up to the
        // maximum.
        for (int i = 0; i < 3; i++) {
            g.kill(p);
            assertTrue(p.method_5805());
        }
        // The third save reports depletion instead of 0/3, because useCharge shrinks the stack
        // once no uses remain.
        assertEquals("Totem of Triple Life saved you! 2/3 uses remaining\nTotem of Triple Life saved you! 1/3 uses remaining\n"
                + "Totem of Triple Life depleted!", TestGame.messages(p));
        assertTrue(p.method_6047().method_7960());
        // The use statistic counts all three saves, not only the last one.
        assertEquals(3, p.getStat(class_3468.field_15372.method_14956(TestGame.item("totem_of_triple_life"))));
        // With the hand empty, no totem is left, so this hit kills.
        g.kill(p);
        assertFalse(p.method_5805());
    }

    // Keep works once; a respawn with alive=true (End exit) does not use it up.
    @Test
    void keepArmedOnce() {
        // The first kill uses Keep. The second death, with a fire totem in slot 5, leaves no
        // class_1542 entities.
        class_3222 p = g.player("totem_of_keep");
        g.kill(p);
        give(p);
        g.kill(p);
        assertEquals(0, g.count(class_1542.class));
        // A normal respawn with alive=false ends the protection, so the third death drops items.
        p = g.respawn(p, false);
        g.kill(p);
        assertTrue(g.count(class_1542.class) > 0);

        // drops records the count before q's deaths, so any new drop would change it.
        class_3222 q = g.player("totem_of_keep");
        long drops = g.count(class_1542.class);
        g.kill(q);
        // Keep is armed by q's save, then a respawn with alive=true follows, which the test
        // comment compares to leaving the End.
        q = g.respawn(q, true);
        give(q);
        g.kill(q);
        assertFalse(q.method_5805());
        // q dies but the count does not change, so Keep was still armed after that respawn.
        assertEquals(drops, g.count(class_1542.class));
    }

    // Thunder with no mob near: 3 random bolts; lightning immunity for exactly 10 ticks.
    @Test
    void thunderRandomBoltsAndImmunityEnds() {
        class_3222 p = g.player("totem_of_thunder");
        g.kill(p);
        // No mob is near, so exactly three class_1538 entities are spawned around the holder.
        assertEquals(3, g.count(class_1538.class));
        // After 9 ticks the immunity still holds: the 0.5 lightning hit is refused and health
        // stays at 20.
        g.tick(9);
        p.method_6033(20);
        assertFalse(g.hit(p, "lightning_bolt", 0.5f));
        assertEquals(20, p.method_6032());
        // The tenth tick ends the immunity, so the same hit lands and health becomes 20 - 0.5 =
        // 19.5.
        g.tick(1);
        assertTrue(g.hit(p, "lightning_bolt", 0.5f));
        assertEquals(19.5f, p.method_6032());
    }

    private class_1308 frozenZombie(TestGame game) {
        // The mob is spawned at x 2.5 first, two blocks from where the Freeze holder created next
        // will stand at 0.5.
        class_1308 z = game.spawn(class_1299.field_6051, 2.5, 0.5);
        // Killing the new holder pops Freeze; afterwards the mob reports method_5987 and at least
        // one class_8113 entity exists.
        game.kill(game.player("totem_of_freeze"));
        assertTrue(z.method_5987());
        assertTrue(game.count(class_8113.class) > 0);
        return z;
    }

    // Freeze: displays go when the mob dies or the server stops (which frees the mob); the mob is freed after 200 ticks.
    @Test
    void freezeEndsAndCleansUp() {
        // Each case has its own TestGame, so stopping b's server cannot affect a or g.
        TestGame a = new TestGame();
        a.kill(frozenZombie(a));
        assertEquals(0, a.count(class_8113.class));

        TestGame b = new TestGame();
        class_1308 stopped = frozenZombie(b);
        // Stopping the server removes the displays and frees the mob before its 200 ticks are up.
        b.server.method_3782();
        assertEquals(0, b.count(class_8113.class));
        assertFalse(stopped.method_5987());

        class_1308 z = frozenZombie(g);
        // After 199 ticks the mob is still held; the 200th tick frees it and removes the last
        // display.
        g.tick(199);
        assertTrue(z.method_5987());
        g.tick(1);
        assertFalse(z.method_5987());
        assertEquals(0, g.count(class_8113.class));
    }

    // Void: a non-void death saves in place; a void death with no ground recorded goes to the top of (0, 0).
    @Test
    void voidBranches() {
        class_3222 p = g.player("totem_of_void");
        // A generic kill at y 70 is not a void death, so the save keeps the player in place with
        // only the plain message.
        p.method_5808(5.5, 70, 5.5, 0, 0);
        g.kill(p);
        assertTrue(p.method_5805());
        assertAt(p, 5.5, 70, 5.5);
        assertEquals("Totem of the Void saved you!", TestGame.messages(p));

        class_3222 q = g.player("totem_of_void");
        // q has never been ticked, so no ground was recorded before this out_of_world hit.
        q.method_5808(10.5, -100, 10.5, 0, 0);
        g.hit(q, "out_of_world", 1000);
        assertTrue(q.method_5805());
        // Without recorded ground, the save goes to the top of column (0, 0), at 0.5, 64, 0.5.
        assertAt(q, 0.5, 64, 0.5);
    }

    // Homecoming: to a respawn point in the nether; with none, to the world spawn.
    @Test
    void homecomingOtherWorldAndNoSpawn() {
        class_3222 p = g.player("totem_of_homecoming");
        // The respawn point is in field_25180, a different world from the one the player is in.
        p.setSpawnPoint(class_1937.field_25180, new class_2338(3, 70, -4));
        g.kill(p);
        assertSame(class_1937.field_25180, p.method_51469().method_27983());
        // Block (3, 70, -4) becomes the centered position 3 + 0.5, 70, -4 + 0.5 = 3.5, 70, -3.5.
        assertAt(p, 3.5, 70, -3.5);

        class_3222 q = g.player("totem_of_homecoming");
        // q has no respawn point, so it goes to the world spawn at 0.5, 64, 0.5 in field_25179 and
        // gets a notice.
        q.method_5808(8.5, 64, 8.5, 0, 0);
        g.kill(q);
        assertSame(class_1937.field_25179, q.method_51469().method_27983());
        assertAt(q, 0.5, 64, 0.5);
        assertTrue(TestGame.messages(q).contains("No respawn point found, sent to world spawn"));
    }

    // Immunity clears only harmful effects.
    @Test
    void immunityKeepsBeneficialEffects() {
        class_3222 p = g.player("totem_of_immunity");
        // All four effects last 600 ticks; only the two harmful ones must be removed.
        p.method_6092(new class_1293(class_1294.field_5907, 600));
        p.method_6092(new class_1293(class_1294.field_5923, 600));
        p.method_6092(new class_1293(class_1294.field_5899, 600));
        p.method_6092(new class_1293(class_1294.field_5920, 600));
        g.kill(p);
        // field_5907 and field_5923 stay; field_5899 and field_5920 are gone.
        assertTrue(p.method_6059(class_1294.field_5907) && p.method_6059(class_1294.field_5923));
        assertFalse(p.method_6059(class_1294.field_5899) || p.method_6059(class_1294.field_5920));
    }

    // Ender calms the angry enderman and leaves a calm one's anger time alone.
    @Test
    void enderLeavesCalmEndermanAlone() {
        class_3222 p = g.player("totem_of_ender");
        class_1560 calm = g.spawn(class_1299.field_6091, 3.5, 0.5);
        // Both endermen start at 400 from method_29514, and only the angry one has p set as its
        // target through method_5980.
        calm.method_29514(400);
        class_1560 angry = g.spawn(class_1299.field_6091, 6.5, 0.5);
        angry.method_5980(p);
        angry.method_29514(400);
        g.kill(p);
        // The calm one still reads 400, while the angry one is reset to 0 and no longer reports
        // method_7028.
        assertEquals(400, calm.method_29507());
        assertFalse(angry.method_7028());
        assertEquals(0, angry.method_29507());
    }
}
