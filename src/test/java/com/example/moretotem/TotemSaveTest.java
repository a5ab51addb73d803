/*
 * Checks the main effect of each totem when it saves a player from a lethal hit. The helpers build
 * on each other: p makes a holder, save deals 1000 damage and expects health 1 and one counted
 * use, used also expects the held stack to be empty, and effect adds a check of an 1800-tick
 * effect. multiLife checks a multi-use totem after one charge. Each test then looks at the holder
 * or at a nearby mob spawned by zombie.
 */
package com.example.moretotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_6880;
import net.minecraft.class_8113;

import org.junit.jupiter.api.Test;

class TotemSaveTest {
    private final TestGame g = new TestGame();

    /**
     * Holders are always named with the "totem_of_" prefix added to the short name.
     */
    private class_3222 p(String totem) {
        return g.player("totem_of_" + totem);
    }

    private class_1642 zombie(double x) {
        return g.spawn(class_1299.field_6051, x, 0.5);
    }

    /** A lethal hit of that type that the holder survives at health 1, counted as a use of the totem; returns the held totem stack. */
    private class_1799 save(class_3222 p, String type) {
        // Keeps the held stack from before the hit, so the caller can check how the save changed
        // that same stack.
        class_1799 totem = p.method_6047();
        class_1792 item = totem.method_7909();
        g.hit(p, type, 1000);
        assertEquals(1, p.method_6032());
        // Exactly one use per save is counted in the statistic for the item that was held.
        assertEquals(1, p.getStat(class_3468.field_15372.method_14956(item)));
        return totem;
    }

    /** Saved by a single-use totem: it is used up. */
    private class_3222 used(class_3222 p) {
        assertTrue(save(p, "generic").method_7960());
        return p;
    }

    private class_1293 effect(String totem, class_6880<class_1291> type) {
        class_1293 e = used(p(totem)).method_6112(type);
        // 1800 ticks at 20 per second is 90 seconds, the 1m 30s given in the tooltips.
        assertEquals(1800, e.method_5584());
        return e;
    }

    private void multiLife(String totem, String remaining) {
        class_3222 p = p(totem);
        class_1799 stack = save(p, "generic");
        // A multi-use totem is not used up after one save: the stack stays and its damage is 1.
        assertFalse(stack.method_7960());
        assertEquals(1, stack.method_7919());
        assertTrue(TestGame.messages(p).contains(remaining));
        // A multi-life save also gives field_5918, the effect the fire totem gives in
        // TotemRulesTest.
        assertTrue(p.method_6059(class_1294.field_5918));
    }

    @Test
    void tripleLife() {
        // One save out of 3 leaves 3 - 1 = 2.
        multiLife("triple_life", "2/3 uses remaining");
    }

    @Test
    void quintupleLife() {
        // One save out of 5 leaves 5 - 1 = 4.
        multiLife("quintuple_life", "4/5 uses remaining");
    }

    @Test
    void fire() {
        effect("fire", class_1294.field_5918);
    }

    @Test
    void resistance() {
        effect("resistance", class_1294.field_5907);
    }

    @Test
    void regen() {
        // The regen totem's effect must also have method_5578 equal to 1.
        assertEquals(1, effect("regen", class_1294.field_5924).method_5578());
    }

    @Test
    void breathing() {
        effect("breathing", class_1294.field_5923);
    }

    @Test
    void explosionHurtsMobsNotHolder() {
        // The mob stands at x 3.5, three blocks from the holder at 0.5. Health below 20 shows the
        // blast reached it, while save still expects the holder to end at 1.
        class_1642 z = zombie(3.5);
        used(p("explosion"));
        assertTrue(z.method_6032() < 20);
    }

    @Test
    void thunderStrikesMobsHolderImmune() {
        class_1642 z = zombie(3.5);
        class_3222 p = used(p("thunder"));
        // The strike lands a tick after the save: the mob falls from 20 to 15, while the immune
        // holder stays at 1.
        g.tick(1);
        assertEquals(15, z.method_6032());
        assertEquals(1, p.method_6032());
    }

    @Test
    void shockwavePushesAway() {
        class_1642 z = zombie(3.5);
        used(p("shockwave"));
        class_243 v = z.method_18798();
        // The mob is on the positive side of the holder, so being pushed away gives positive
        // field_1352 and field_1351.
        assertTrue(v.field_1352 > 0 && v.field_1351 > 0, v.toString());
    }

    @Test
    void homecomingToRespawnPoint() {
        class_3222 p = p("homecoming");
        p.setSpawnPoint(class_1937.field_25179, new class_2338(100, 64, 100));
        used(p);
        // Block (100, 64, 100) becomes the centered position 100.5, 64, 100.5 in the same world.
        assertEquals(new class_243(100.5, 64, 100.5).toString(), p.method_73189().toString());
        assertSame(g.world, p.method_51469());
        assertTrue(TestGame.messages(p).contains("Teleported to your last respawn point"));
    }

    // the tick records the ground the player stands on
    @Test
    void voidBackToGround() {
        class_3222 p = p("void");
        // One tick lets the mod record the ground under the player before the move to y -100.
        g.tick(1);
        p.method_5808(0.5, -100, 0.5, 0, 0);
        assertTrue(save(p, "out_of_world").method_7960());
        // The save returns the player to the recorded column at 64.1, a tenth above y 64.
        assertEquals(new class_243(0.5, 64.1, 0.5).toString(), p.method_73189().toString());
    }

    // the next death drops nothing; the respawned player gets the old inventory
    @Test
    void keepInventoryOnNextDeath() {
        class_3222 p = p("keep");
        // A stack of 3 in slot 5 checks that both the item and the count are restored.
        p.method_31548().method_5447(5, new class_1799(TestGame.item("totem_of_fire"), 3));
        used(p);
        // This second death is real: the player stays dead and no class_1542 entities appear.
        g.kill(p);
        assertTrue(p.method_29504());
        assertEquals(0, g.count(class_1542.class));
        // The respawn with alive=false makes a new player, which gets the old slot 5 stack and the
        // restore message.
        class_3222 np = g.respawn(p, false);
        class_1799 kept = np.method_31548().method_5438(5);
        assertEquals(TestGame.item("totem_of_fire"), kept.method_7909());
        assertEquals(3, kept.method_7947());
        assertTrue(TestGame.messages(np).contains("Inventory Keep! Your items were restored from Totem of Keep."));
    }

    @Test
    void freezeLocksMobsInIce() {
        class_1642 z = zombie(3.5);
        used(p("freeze"));
        // After the save, the mob at x 3.5 reports method_5987 and at least one class_8115 display
        // exists.
        assertTrue(z.method_5987());
        assertTrue(g.count(class_8113.class_8115.class) > 0);
    }

    @Test
    void immunityClearsPoison() {
        class_3222 p = p("immunity");
        p.method_6092(new class_1293(class_1294.field_5899, 600, 0));
        // used returns the player, so the poison check runs after the save.
        assertFalse(used(p).method_6059(class_1294.field_5899));
    }

    @Test
    void enderCalmsEndermen() {
        class_3222 p = p("ender");
        class_1560 e = g.spawn(class_1299.field_6091, 6.5, 0.5);
        e.method_5980(p);
        used(p);
        // The angry enderman loses its target, since method_5968 is null, and no longer reports
        // method_7028.
        assertNull(e.method_5968());
        assertFalse(e.method_7028());
    }
}
