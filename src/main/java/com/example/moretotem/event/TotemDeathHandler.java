/*
 * Decides whether a held totem stack cancels a player's death on the server, and applies that
 * totem's effect. The death callback picks one stack, checking the main hand before the off hand
 * and each hand in a fixed priority order. It then hands off to a per-totem handler, which returns
 * false to cancel the death or true to let it proceed. Most handlers share
 * activateBaseTotemEffects and the same copy-then-shrink and advancement steps. Some effects
 * outlast the callback through static concurrent maps and a set: lightning immunity counters, last
 * grounded positions, an inventory-keep flag and frozen-mob records. Tick, damage, respawn-copy,
 * after-death and server-stopping listeners added in register read and clear that state, so
 * register must run before any of it takes effect.
 */
package com.example.moretotem.event;

import com.example.moretotem.MoreTotem;
import com.example.moretotem.item.TotemOfBreathingItem;
import com.example.moretotem.item.TotemOfEnderItem;
import com.example.moretotem.item.TotemOfExplosionItem;
import com.example.moretotem.item.TotemOfFireItem;
import com.example.moretotem.item.TotemOfFreezeItem;
import com.example.moretotem.item.TotemOfHomecomingItem;
import com.example.moretotem.item.TotemOfImmunityItem;
import com.example.moretotem.item.TotemOfKeepItem;
import com.example.moretotem.item.TotemOfQuintupleLifeItem;
import com.example.moretotem.item.TotemOfRegenItem;
import com.example.moretotem.item.TotemOfResistanceItem;
import com.example.moretotem.item.TotemOfShockwaveItem;
import com.example.moretotem.item.TotemOfThunderItem;
import com.example.moretotem.item.TotemOfTripleLifeItem;
import com.example.moretotem.item.TotemOfVoidItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3730;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8111;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

/**
 * 不死图腾死亡处理器
 * 在玩家即将死亡时拦截处理
 */
public class TotemDeathHandler {

    // 雷暴图腾搜寻附近生物的范围（格）
    private static final double THUNDER_SEARCH_RADIUS = 10.0;
    // 附近没有生物时，随机生成的闪电数量
    private static final int THUNDER_RANDOM_BOLTS = 3;
    // 随机闪电相对玩家的最小距离（格）
    private static final double THUNDER_RANDOM_MIN_DISTANCE = 3.0;
    // 随机闪电相对玩家的最大距离（格）
    private static final double THUNDER_RANDOM_MAX_DISTANCE = 10.0;
    // 图腾效果发动后，玩家对闪电伤害（无论来自闪电实体还是闪电伤害类型）保持免疫的持续时间（Tick）
    // 10 ticks = 半秒
    private static final int THUNDER_IMMUNITY_DURATION_TICKS = 10;

    // 冲击波图腾推力范围（格）
    private static final double SHOCKWAVE_RADIUS = 5.0;
    // 冲击波基础推力强度（近处实体实际受到的推力按 (1 - 距离/范围) 的系数缩放）
    private static final double SHOCKWAVE_KNOCKBACK_STRENGTH = 3.5;

    // 寒冰图腾冻结范围（格）
    private static final double FREEZE_RADIUS = 5.0;
    // 寒冰图腾冻结时长（Tick），10秒
    private static final int FREEZE_DURATION_TICKS = 200;
    // 冰冻效果使用的方块状态
    private static final class_2680 FREEZE_BLOCK_STATE = class_2246.field_10295.method_9564();

    // 被寒冰图腾冻结的生物锁定信息
    // key: 实体UUID
    // value: 记录了所在维度、冰块显示实体和剩余时长的 FrozenMobData
    // 用方块显示实体包住生物，模拟“冻结”视觉效果
    // 解冻后会移除这些显示实体
    private static final Map<UUID, FrozenMobData> frozenMobs = new ConcurrentHashMap<>();

    // 冻结显示实体的偏移信息
    private static final class FrozenDisplay {
        /**
         * UUID of one spawned block display entity. It is looked up again in the world each tick
         * and at cleanup, instead of holding the entity object. The three offsets are the grid
         * cell (column, layer, row) this display fills inside the mob's shell, so
         * updateFreezeDisplayPositions can rebuild its position from the mob's current feet
         * position.
         */
        final UUID entityUuid;
        final int offsetX;
        final int offsetY;
        final int offsetZ;

        FrozenDisplay(UUID entityUuid, int offsetX, int offsetY, int offsetZ) {
            this.entityUuid = entityUuid;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.offsetZ = offsetZ;
        }
    }

    /**
     * Record for one frozen mob. The dimension key lets the tick and cleanup code find the right
     * server world. The displays list is the shell built by spawnFreezeDisplays. ticksLeft counts
     * down by one per server tick, starting from FREEZE_DURATION_TICKS.
     */
    private static final class FrozenMobData {
        final class_5321<class_1937> dimension;
        final List<FrozenDisplay> displays;
        /**
         * The only mutable field. After construction only the tick loop writes it; freezeMob
         * replaces the whole record instead of editing it, which also resets the countdown.
         */
        int ticksLeft;

        FrozenMobData(class_5321<class_1937> dimension, List<FrozenDisplay> displays, int ticksLeft) {
            this.dimension = dimension;
            this.displays = displays;
            this.ticksLeft = ticksLeft;
        }
    }

    // key: 玩家UUID
    // value: 剩余免疫 Tick（随服务器 tick 递减）
    private static final Map<UUID, Integer> thunderImmuneTicks = new ConcurrentHashMap<>();

    // 虚空图腾记录玩家"最近一次落地位置"
    // key: 玩家UUID
    // value: 最近一次踩到地面（onGround）时的位置数据（世界key + 坐标）
    // 每个服务器tick扫一遍在线玩家，把当前踩在地面上的位置刷新进这个 Map
    private static final Map<UUID, GroundPosition> lastGroundPositions = new ConcurrentHashMap<>();

    // 储物图腾“保留背包”登记表
    // 在储物图腾发动时写入玩家UUID；玩家下次死亡重生时，如果集合里包含该UUID，
    // 就把旧玩家的背包复制给新玩家实体，并从集合移除（用完即失效）。
    private static final Set<UUID> keepInventoryArmed = ConcurrentHashMap.newKeySet();

    /** 查询玩家是否已登记保留背包（不改动集合）。 */
    public static boolean isKeepInventoryArmed(UUID playerUuid) {
        // Read-only check; membership stays until a respawn after death consumes it in COPY_FROM.
        return keepInventoryArmed.contains(playerUuid);
    }

    /** COPY_FROM 消费用：若已登记则移除并返回 true，未登记返回 false。见 keepInventoryArmed 注释。 */
    public static boolean consumeKeepInventoryIfArmed(UUID playerUuid) {
        // Set.remove returns true only when the UUID was present, so checking and clearing happen
        // in one atomic step. A second call for the same arming returns false.
        return keepInventoryArmed.remove(playerUuid);
    }

    /**
     * 玩家地面位置快照：记录的是“最近一次踩在地面上时”的维度和坐标。
     * 虚空图腾在玩家坠入虚空、即将死亡时，将其传送回这个位置。
     */
    private static final class GroundPosition {
        /**
         * Dimension key and position captured in the same tick. handleVoidTotem uses pos only when
         * this dimension equals the dying player's current world key.
         */
        final class_5321<class_1937> dimension;
        final class_243 pos;

        GroundPosition(class_5321<class_1937> dimension, class_243 pos) {
            this.dimension = dimension;
            this.pos = pos;
        }
    }

    /**
     * Registers every listener this class depends on. Only the ALLOW_DEATH callback cancels
     * deaths; the others maintain or clean up the shared maps that the handlers fill. Each call
     * adds another copy of every listener, so a second call would, for example, make the immunity
     * and freeze counters drop by two per tick.
     */
    public static void register() {
        // 通过 ServerLivingEntityEvents 监听玩家死亡
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            // Non-player entities fall through to the final return true, so they die normally
            // whatever they hold.
            if (entity instanceof class_1657 player) {
                // 检查主手和副手是否持有不死图腾
                class_1799 mainHand = player.method_5998(class_1268.field_5808);
                class_1799 offHand = player.method_5998(class_1268.field_5810);

                // 找到持有的图腾（包括原版不死图腾和自定义图腾）
                class_1799 totemStack = null;
                // Stays null together with totemStack when neither hand matches, which skips the
                // dispatch block entirely.
                class_1268 usedHand = null;

                // 优先检查主手
                if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfFireItem.isTotemOfFire(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfResistanceItem.isTotemOfResistance(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfExplosionItem.isTotemOfExplosion(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfThunderItem.isTotemOfThunder(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfShockwaveItem.isTotemOfShockwave(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfHomecomingItem.isTotemOfHomecoming(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfVoidItem.isTotemOfVoid(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfKeepItem.isTotemOfKeep(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfRegenItem.isTotemOfRegen(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfBreathingItem.isTotemOfBreathing(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfFreezeItem.isTotemOfFreeze(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfImmunityItem.isTotemOfImmunity(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (TotemOfEnderItem.isTotemOfEnder(mainHand)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                } else if (mainHand.method_31574(class_1802.field_8288)) {
                    totemStack = mainHand;
                    usedHand = class_1268.field_5808;
                }

                // 如果主手没有，检查副手
                if (totemStack == null) {
                    // Reached only when the main hand held none of the recognised stacks.
                    if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfFireItem.isTotemOfFire(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfResistanceItem.isTotemOfResistance(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfExplosionItem.isTotemOfExplosion(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfThunderItem.isTotemOfThunder(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfShockwaveItem.isTotemOfShockwave(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfHomecomingItem.isTotemOfHomecoming(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfVoidItem.isTotemOfVoid(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfKeepItem.isTotemOfKeep(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfRegenItem.isTotemOfRegen(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfBreathingItem.isTotemOfBreathing(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfFreezeItem.isTotemOfFreeze(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfImmunityItem.isTotemOfImmunity(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (TotemOfEnderItem.isTotemOfEnder(offHand)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    } else if (offHand.method_31574(class_1802.field_8288)) {
                        totemStack = offHand;
                        usedHand = class_1268.field_5810;
                    }
                }

                // 如果找到了图腾
                if (totemStack != null && usedHand != null) {
                    // 激活图腾
                    if (TotemOfQuintupleLifeItem.isTotemOfQuintupleLife(totemStack)) {
                        // The chosen stack is tested again to pick its handler, and the handler's
                        // boolean becomes this callback's answer: false cancels the death, true
                        // lets it go ahead.
                        return handleQuintupleLifeTotem(player, totemStack, usedHand);
                    } else if (TotemOfTripleLifeItem.isTotemOfTripleLife(totemStack)) {
                        return handleTripleLifeTotem(player, totemStack, usedHand);
                    } else if (TotemOfFireItem.isTotemOfFire(totemStack)) {
                        return handleFireTotem(player, totemStack, usedHand);
                    } else if (TotemOfResistanceItem.isTotemOfResistance(totemStack)) {
                        return handleResistanceTotem(player, totemStack, usedHand);
                    } else if (TotemOfExplosionItem.isTotemOfExplosion(totemStack)) {
                        return handleExplosionTotem(player, totemStack, usedHand);
                    } else if (TotemOfThunderItem.isTotemOfThunder(totemStack)) {
                        return handleThunderTotem(player, totemStack, usedHand);
                    } else if (TotemOfShockwaveItem.isTotemOfShockwave(totemStack)) {
                        return handleShockwaveTotem(player, totemStack, usedHand);
                    } else if (TotemOfHomecomingItem.isTotemOfHomecoming(totemStack)) {
                        return handleHomecomingTotem(player, totemStack, usedHand);
                    } else if (TotemOfVoidItem.isTotemOfVoid(totemStack)) {
                        return handleVoidTotem(player, totemStack, usedHand, damageSource);
                    } else if (TotemOfKeepItem.isTotemOfKeep(totemStack)) {
                        return handleKeepTotem(player, totemStack, usedHand);
                    } else if (TotemOfRegenItem.isTotemOfRegen(totemStack)) {
                        return handleRegenTotem(player, totemStack, usedHand);
                    } else if (TotemOfBreathingItem.isTotemOfBreathing(totemStack)) {
                        return handleBreathingTotem(player, totemStack, usedHand);
                    } else if (TotemOfFreezeItem.isTotemOfFreeze(totemStack)) {
                        return handleFreezeTotem(player, totemStack, usedHand);
                    } else if (TotemOfImmunityItem.isTotemOfImmunity(totemStack)) {
                        return handleImmunityTotem(player, totemStack, usedHand);
                    } else if (TotemOfEnderItem.isTotemOfEnder(totemStack)) {
                        return handleEnderTotem(player, totemStack, usedHand);
                    } else if (totemStack.method_31574(class_1802.field_8288)) {
                        // 原版不死图腾交给原版机制处理，这里直接放行
                        return true;
                    }

                    // 不是我们的图腾，正常死亡
                    return true;
                }
            }

            // 没有图腾，允许正常死亡
            return true;
        });

        // 雷暴图腾的免疫期间，拦截玩家受到的闪电伤害
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, damageSource, amount) -> {
            // Only players with a live counter in thunderImmuneTicks are inspected; every other
            // entity takes damage as usual.
            if (entity instanceof class_1657 player && thunderImmuneTicks.containsKey(player.method_5667())) {
                // Damage counts as lightning when either the damage type matches or the source's
                // entity is a lightning bolt. Bolts spawned by spawnLightningAt are therefore
                // caught by either test.
                boolean isLightningDamage = damageSource.method_49708(class_8111.field_42336)
                        || damageSource.method_5526() instanceof class_1538;
                if (isLightningDamage) {
                    // Returning false cancels only this damage event; any other kind of damage to
                    // the same player still goes through.
                    return false;
                }
            }
            return true;
        });

        // 每tick把持续倒计时归零的免疫标记清掉，玩家恢复“可以被雷劈”的正常规则
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Skips the map walk on the usual tick when nobody is immune.
            if (thunderImmuneTicks.isEmpty()) {
                return;
            }
            // Each counter drops by one per server tick. A grant of
            // THUNDER_IMMUNITY_DURATION_TICKS (10) goes 10, 9, … 1, 0 and is removed on the tenth
            // end-of-tick pass, counting the pass of the tick in which it was granted.
            thunderImmuneTicks.replaceAll((uuid, ticks) -> ticks - 1);
            // Removal runs right after the decrement in the same pass, so no entry lingers at zero
            // or below and the ALLOW_DAMAGE check sees only active counters.
            thunderImmuneTicks.values().removeIf(ticks -> ticks <= 0);
        });

        // 虚空图腾用：每tick顺带扫一遍在线玩家，刷新各玩家最近一次“踩地”位置（见 lastGroundPositions 字段注释）
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs every server tick over all listed players. A player who stays off the ground
            // keeps whatever entry was last written for them.
            for (class_3222 serverPlayer : server.method_3760().method_14571()) {
                // All three checks must pass: the player is alive, the middle check is false, and
                // the player is on the ground. While a player falls through the void, their last
                // grounded position stays unchanged, and that stored value is what handleVoidTotem
                // teleports back to.
                if (serverPlayer.method_5805() && !serverPlayer.method_7325() && serverPlayer.method_24828()) {
                    // Overwrites the previous entry, so only the most recent grounded tick is kept
                    // for each player.
                    lastGroundPositions.put(serverPlayer.method_5667(),
                            new GroundPosition(serverPlayer.method_51469().method_27983(), serverPlayer.method_73189()));
                }
            }
        });

        // 储物图腾“保留背包”：玩家死亡重生时，若已登记，
        // 把旧玩家实体的背包复制到新玩家实体身上，并消费登记（见 keepInventoryArmed 注释）。
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // Only copies made for a respawn after death reach the restore logic.
            if (alive) {
                // 非死亡的数据复制（如跨维度传送），不是真正的重生，不处理
                return;
            }
            // Consuming the flag here makes one Keep totem use cover exactly one later respawn.
            // Without the flag the method returns, leaving the new player's inventory as the
            // respawn produced it.
            if (!consumeKeepInventoryIfArmed(oldPlayer.method_5667())) {
                return;
            }
            // Copies the old entity's inventory into the new player entity, as the field comment
            // on keepInventoryArmed describes.
            newPlayer.method_31548().method_7377(oldPlayer.method_31548());
            // Passes false as the second argument, unlike the messages in the totem handlers,
            // which all pass true.
            newPlayer.method_7353(
                    class_2561.method_43470("Inventory Keep! ").method_27695(class_124.field_1054, class_124.field_1067)
                            .method_10852(class_2561.method_43470("Your items were restored from Totem of Keep.").method_27692(class_124.field_1065)),
                    false
            );
            MoreTotem.LOGGER.info("Player {} respawned with Inventory Keep active; inventory restored", newPlayer.method_5477().getString());
        });

        // 寒冰图腾：每tick把被冻结的生物锁死在原地（禁用AI并清速度），到时解冻
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // No active freezes, so the method returns before creating an iterator.
            if (frozenMobs.isEmpty()) {
                return;
            }
            // An explicit iterator is used so entries can be removed during the walk. The
            // concurrent map's iterator supports remove and tolerates changes from other paths
            // without throwing.
            Iterator<Map.Entry<UUID, FrozenMobData>> iterator = frozenMobs.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<UUID, FrozenMobData> entry = iterator.next();
                UUID mobUuid = entry.getKey();
                FrozenMobData data = entry.getValue();

                // The world is resolved from the stored dimension key every tick. When it is not
                // available, removeFreezeDisplays also finds no world and returns, so only the
                // record is dropped.
                class_3218 world = server.method_3847(data.dimension);
                if (world == null) {
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                    continue;
                }

                // The mob is looked up by UUID in its recorded world. If no entity is found, the
                // entity is not a living entity, or it is no longer alive, the freeze ends and its
                // shell is removed.
                class_1297 entity = world.method_66347(mobUuid);
                if (!(entity instanceof class_1309 livingEntity) || !livingEntity.method_5805()) {
                    // 生物已死亡或卸载，清理掉残留的冻结显示实体
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                    continue;
                }

                // AI is switched off every tick, not only once in freezeMob, so the mob stays
                // disabled for the whole freeze.
                if (livingEntity instanceof class_1308 mobEntity) {
                    mobEntity.method_5977(true);
                }
                // 清速度时同时清掉摔落距离
                livingEntity.method_18799(class_243.field_1353);
                livingEntity.field_6037 = true;
                livingEntity.field_6017 = 0.0;
                // 冰块显示实体的位置跟随生物
                updateFreezeDisplayPositions(world, data, livingEntity);

                // freezeMob stores 200, so a mob stays locked for 200 server ticks. On the tick
                // the counter reaches 0, AI is switched back on and the shell is removed.
                data.ticksLeft--;
                if (data.ticksLeft <= 0) {
                    // Re-enabling AI here mirrors the disable in freezeMob. The record is removed
                    // in the same step, so the next tick does not lock the mob again.
                    if (livingEntity instanceof class_1308 mobEntity) {
                        mobEntity.method_5977(false);
                    }
                    removeFreezeDisplays(server, data);
                    iterator.remove();
                }
            }
        });

        // 生物在冻结期间死亡时，立即清理它的冰块显示实体，不等到下次 tick
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Removing the record here means the tick loop never sees this mob again. Deaths of
            // entities that were never frozen stop at the null check after a single map lookup.
            FrozenMobData data = frozenMobs.remove(entity.method_5667());
            if (data == null) {
                return;
            }
            // Display cleanup needs the server, which is reached only through a server world; the
            // record has already been removed by this point either way.
            var world = entity.method_73183();
            if (world instanceof class_3218 serverWorld) {
                MinecraftServer server = serverWorld.method_8503();
                if (server != null) {
                    removeFreezeDisplays(server, data);
                }
            }
        });

        // 服务器正常关闭时，冻结实体很可能还没解冻/清理，逐一解冻生物并清掉残留的冻结显示实体，
        // 否则这些实体会作为普通实体被存进世界存档，生物也会以禁用AI的状态被存档
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Nothing to undo when no mob is frozen.
            if (frozenMobs.isEmpty()) {
                return;
            }
            // Plain iteration is enough here, because the map is cleared in one call after the
            // loop instead of entry by entry.
            for (Map.Entry<UUID, FrozenMobData> entry : frozenMobs.entrySet()) {
                class_3218 world = server.method_3847(entry.getValue().dimension);
                // AI is restored only when the world is loaded and the UUID still resolves to a
                // mob. Displays are removed in either case, and removeFreezeDisplays itself
                // returns when the world is gone.
                if (world != null && world.method_66347(entry.getKey()) instanceof class_1308 mobEntity) {
                    mobEntity.method_5977(false);
                }
                removeFreezeDisplays(server, entry.getValue());
            }
            // Clearing the map leaves no record pointing at displays that were just discarded.
            frozenMobs.clear();
            MoreTotem.LOGGER.info("Totem of Freeze: cleaned up leftover ice displays on server stop");
        });

        MoreTotem.LOGGER.info("✅ Totem Death Handler registered");
    }

    /**
     * 处理5连命图腾
     * 检查剩余次数，扣除1次使用并激活图腾；次数用完则允许正常死亡
     */
    private static boolean handleQuintupleLifeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 检查是否还有使用次数
        int remainingUses = TotemOfQuintupleLifeItem.getRemainingUses(totemStack);

        // Zero or a negative count both mean the stack is spent; the method returns true and the
        // death proceeds.
        if (remainingUses <= 0) {
            // 次数用完，允许正常死亡
            return true;
        }

        // 扣除1次使用
        class_1799 usedTotem = totemStack.method_7972();
        // useCharge receives the player and changes the held stack in place. The copy made just
        // before keeps the stack as it was before the use, for the advancement trigger and
        // statistic below.
        TotemOfQuintupleLifeItem.useCharge(totemStack, player);
        // Re-read after the charge so the message shows the new count. A stack at 5 becomes 4 and
        // the text reads "4/5 uses remaining". A stack at 1 becomes 0 and the depleted text is
        // shown instead, yet this death is still cancelled. The next lethal hit then finds 0 and
        // returns true.
        int newRemaining = TotemOfQuintupleLifeItem.getRemainingUses(totemStack);

        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加40秒(800 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // 给玩家发送消息
        if (newRemaining > 0) {
            player.method_7353(
                class_2561.method_43470("Totem of Quintuple Life saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470(newRemaining + "/5 uses remaining")
                        .method_27692(class_124.field_1065)),
                true
            );
            MoreTotem.LOGGER.info("Player {} used Totem of Quintuple Life ({}/5 remaining)", player.method_5477().getString(), newRemaining);
        } else {
            player.method_7353(
                class_2561.method_43470("Totem of Quintuple Life depleted!")
                    .method_27695(class_124.field_1054, class_124.field_1067),
                true
            );
            MoreTotem.LOGGER.info("Player {} depleted Totem of Quintuple Life", player.method_5477().getString());
        }

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        // false makes ALLOW_DEATH cancel the death; activateBaseTotemEffects has already set the
        // player's health to 1.
        return false; // 取消死亡
    }

    /**
     * Same steps as handleQuintupleLifeTotem, but reading and spending charges through
     * TotemOfTripleLifeItem and printing "/3". A stack with one charge left still saves the player
     * once, then reports depletion.
     */
    private static boolean handleTripleLifeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 检查是否还有使用次数
        int remainingUses = TotemOfTripleLifeItem.getRemainingUses(totemStack);

        // A spent stack lets the death proceed without any effect, message or statistic.
        if (remainingUses <= 0) {
            // 次数用完，允许正常死亡
            return true;
        }

        // 扣除1次使用
        class_1799 usedTotem = totemStack.method_7972();
        // The stack is changed in place; usedTotem, copied on the line before, keeps the
        // pre-charge state for the trigger below.
        TotemOfTripleLifeItem.useCharge(totemStack, player);
        // Example: 3 becomes 2 and the message reads "2/3 uses remaining"; 1 becomes 0 and the
        // depleted message is shown.
        int newRemaining = TotemOfTripleLifeItem.getRemainingUses(totemStack);

        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加40秒(800 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // 给玩家发送消息
        if (newRemaining > 0) {
            player.method_7353(
                class_2561.method_43470("Totem of Triple Life saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470(newRemaining + "/3 uses remaining")
                        .method_27692(class_124.field_1065)),
                true
            );
            MoreTotem.LOGGER.info("Player {} used Totem of Triple Life ({}/3 remaining)", player.method_5477().getString(), newRemaining);
        } else {
            player.method_7353(
                class_2561.method_43470("Totem of Triple Life depleted!")
                    .method_27695(class_124.field_1054, class_124.field_1067),
                true
            );
            MoreTotem.LOGGER.info("Player {} depleted Totem of Triple Life", player.method_5477().getString());
        }

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理火焰图腾
     * 激活图腾，给予火焰抗性，然后消耗1个图腾
     */
    private static boolean handleFireTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加1分30秒(1800 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 1800, 0));

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // Copy first, then shrink by one. If this was the last totem the held stack becomes empty,
        // while usedTotem still holds the item for the criterion and the used-item statistic.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Fire saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Fire Resistance for 1m 30s")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Fire", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        // Reaching this line always cancels the death; unlike the charge-based handlers, this
        // handler has no case that lets the player die.
        return false; // 取消死亡
    }

    /**
     * 处理储物图腾
     * 激活图腾效果，额外登记下次死亡时“保留背包”（逻辑见 ServerPlayerEvents.COPY_FROM），
     * 然后消耗1个图腾。
     */
    private static boolean handleKeepTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加40秒(800 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // 登记下次死亡时保留背包（消费逻辑见 ServerPlayerEvents.COPY_FROM）
        keepInventoryArmed.add(player.method_5667());

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // The keep flag was set above, before the stack shrank. It stays set through any later
        // play and is cleared only when COPY_FROM consumes it on a respawn after death. Arming an
        // already armed player again changes nothing, because the store is a set.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Keep saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Inventory Keep armed for your next death!")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Keep; Inventory Keep armed for next death", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // The advancement criterion and used-item statistic receive the pre-shrink copy, as in
            // the other handlers.
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理抗性图腾
     * 激活图腾，给予玩家抗性效果，消耗1个图腾
     */
    private static boolean handleResistanceTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加1分30秒(1800 ticks)伤害抗性
        player.method_6092(new class_1293(class_1294.field_5907, 1800, 0));

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // Same copy-then-shrink order as the other single-use handlers; the resistance effect was
        // added before it, so a stack emptied here does not affect the effect.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Resistance saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Resistance for 1m 30s")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Resistance", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理生命恢复图腾
     * 激活图腾，给予玩家生命恢复II效果1分30秒，消耗1个图腾
     */
    private static boolean handleRegenTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 添加1分30秒(1800 ticks)生命恢复II效果
        player.method_6092(new class_1293(class_1294.field_5924, 1800, 1));

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // The regeneration added above uses amplifier 1 (level II) for 1800 ticks. It is added
        // after activateBaseTotemEffects wiped all effects, so the wipe does not remove it.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Regen saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Regeneration for 1m 30s")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Regen", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理呼吸图腾
     * 激活图腾，给予玩家水下呼吸效果1分30秒，消耗1个图腾
     */
    private static boolean handleBreathingTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 添加水下呼吸效果（1分30秒 = 1800 ticks）
        player.method_6092(new class_1293(class_1294.field_5923, 1800, 0));

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // Water breathing is added after the base effects' wipe of all effects, so it survives
        // that step; then one totem is consumed.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Breathing saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Water Breathing for 1m 30s")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Breathing", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理寒冰图腾
     * 激活图腾，冻结附近生物10秒，消耗1个图腾
     */
    private static boolean handleFreezeTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 能量迸发：冻结周围生物
        int frozenCount = triggerFreezeBurst(player);

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // triggerFreezeBurst has already run at this point, so frozenCount is known for the log
        // line below. It is 0 when the player is not in a server world or no mob is within range.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Freeze saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Nearby mobs are frozen solid for 10s")
                    .method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Freeze, froze {} nearby mob(s)", player.method_5477().getString(), frozenCount);

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        // The death is cancelled whether or not any mob was frozen.
        return false; // 取消死亡
    }

    /**
     * 处理免疫图腾（消耗品，使用1次）
     * 激活图腾，只清除玩家身上的负面效果，给予再生与伤害吸收
     */
    private static boolean handleImmunityTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // Does not call activateBaseTotemEffects. It repeats that method's health, regeneration,
        // absorption, animation and sound steps itself, but swaps the full effect wipe for
        // clearAllNegativeStatusEffects, so effects outside that category stay on the player.
        player.method_6033(1.0f);

        // The count decides which message is sent and goes into the log line.
        int negativeEffectsRemoved = clearAllNegativeStatusEffects(player);

        // 添加45秒(900 ticks)再生II效果
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));

        // 添加5秒(100 ticks)伤害吸收II效果
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));

        // Same status byte 35 and sound as activateBaseTotemEffects, so activation looks and
        // sounds the same as the other totems.
        var world = player.method_73183();
        world.method_8421(player, (byte) 35);
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14931,
            class_3419.field_15248,
            1.0f,
            1.0f
        );

        class_1799 usedTotem = totemStack.method_7972();
        totemStack.method_7934(1);

        // A count of 0 gets the shorter message without the cleansing text.
        if (negativeEffectsRemoved > 0) {
            player.method_7353(
                class_2561.method_43470("Totem of Immunity saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("All negative effects cleansed!")
                        .method_27692(class_124.field_1065)),
                true
            );
        } else {
            player.method_7353(
                class_2561.method_43470("Totem of Immunity saved you!").method_27695(class_124.field_1054, class_124.field_1067),
                true
            );
        }

        MoreTotem.LOGGER.info("Player {} used Totem of Immunity, cleansed {} negative effect(s)", player.method_5477().getString(), negativeEffectsRemoved);

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 清除玩家身上所有负面状态效果，返回清除数量
     */
    private static int clearAllNegativeStatusEffects(class_1657 player) {
        // 先收集负面效果，再逐个移除，避免遍历时修改效果集合
        List<class_6880<class_1291>> negativeEffects = new ArrayList<>();
        // Reads every active effect instance and keeps those whose effect's category equals
        // class_4081.field_18272.
        for (class_1293 instance : player.method_6026()) {
            class_6880<class_1291> effectType = instance.method_5579();
            if (effectType.comp_349().method_18792() == class_4081.field_18272) {
                negativeEffects.add(effectType);
            }
        }

        // Removal runs after the read loop ends, so the collection being iterated is not changed
        // during iteration.
        for (class_6880<class_1291> effectType : negativeEffects) {
            player.method_6016(effectType);
        }

        // Example: three active effects, two of them in that category, give a list of two, two
        // removals and a return value of 2.
        return negativeEffects.size();
    }

    /**
     * 处理末影图腾
     * 激活图腾，重置周围末影人的怒气/仇恨，消耗1个图腾
     */
    private static boolean handleEnderTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 安抚周围被激怒的末影人
        int pacifiedCount = pacifyNearbyEndermen(player);

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // The pacify step has already run, and its count is used below for the message and the
        // log.
        totemStack.method_7934(1);

        // 给玩家发送消息
        if (pacifiedCount > 0) {
            player.method_7353(
                class_2561.method_43470("Totem of Ender saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("Nearby Endermen have calmed down")
                        .method_27692(class_124.field_1065)),
                true
            );
        } else {
            player.method_7353(
                class_2561.method_43470("Totem of Ender saved you!").method_27695(class_124.field_1054, class_124.field_1067),
                true
            );
        }

        MoreTotem.LOGGER.info("Player {} used Totem of Ender, pacified {} nearby Enderman/Endermen", player.method_5477().getString(), pacifiedCount);

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // 触发使用图腾的进度条件
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            // 触发玩家统计：使用物品
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 安抚玩家周围32格内所有被激怒的末影人
     * 处于愤怒状态或正以该玩家为目标，任一命中即视为需要安抚
     * @return 被安抚的末影人数量
     */
    private static int pacifyNearbyEndermen(class_1657 player) {
        var world = player.method_73183();
        // Finds living endermen whose boxes meet the player's box grown by 32 on every side. The
        // area is therefore a box, not a sphere, and it reaches further along the diagonals.
        List<class_1560> nearbyEndermen = world.method_8390(
            class_1560.class,
            player.method_5829().method_1014(32.0),
            class_1309::method_5805
        );
        int pacifiedCount = 0;
        for (class_1560 enderman : nearbyEndermen) {
            // Both conditions are read before any change, so one that is angry but targeting
            // someone else is still calmed.
            boolean wasAngry = enderman.method_7028();
            // Reference comparison: true only when the current target is this very player entity.
            boolean wasTargetingPlayer = enderman.method_5968() == player;
            // An enderman that is neither angry nor targeting this player is left as it is and not
            // counted.
            if (!wasAngry && !wasTargetingPlayer) {
                continue;
            }
            // 清除攻击目标、愤怒时间和愤怒对象
            enderman.method_5980(null);
            enderman.method_29514(0);
            enderman.method_29513(null);
            // Counts each enderman calmed once, whether it met one or both conditions.
            pacifiedCount++;
        }
        return pacifiedCount;
    }

    /**
     * 能量迸发：
     * 冻结半径内所有活着的生物（玩家不冻结），为每只生物生成一组铺满其碰撞箱的
     * 冰方块显示实体，并用禁用AI + 每tick清速度(见服务器tick逻辑)把它锁死在原地，
     * 持续10秒后解冻、清理全部冰块
     * @return 被冻结生物的数量
     */
    private static int triggerFreezeBurst(class_1657 player) {
        var world = player.method_73183();
        // Freezing needs a server world to spawn displays and store records. On any other world
        // the method returns 0 and skips the particles and sounds as well.
        if (!(world instanceof class_3218 serverWorld)) {
            return 0;
        }

        class_243 center = player.method_73189();
        // A zero-size box at the player's position grown by FREEZE_RADIUS, giving a cube 10 blocks
        // across.
        class_238 searchBox = new class_238(center, center).method_1014(FREEZE_RADIUS);
        // The player is passed as the excluded entity, so the search never returns the player.
        List<class_1297> nearbyEntities = world.method_8335(player, searchBox);
        int frozenCount = 0;

        for (class_1297 entity : nearbyEntities) {
            // 只冻结活着的生物，玩家不冻结
            if (!(entity instanceof class_1308 mob) || !mob.method_5805()) {
                continue;
            }
            // 用中心点距离判断是否在半径内
            double distance = mob.method_73189().method_1022(center);
            if (distance > FREEZE_RADIUS) {
                continue;
            }

            // Mobs already frozen are frozen again, which replaces their shell and restarts their
            // countdown.
            freezeMob(serverWorld, mob);
            frozenCount++;
        }

        // 视觉效果：粒子喷涌
        serverWorld.method_65096(
            class_2398.field_28013,
            center.field_1352, center.field_1351 + 1.0, center.field_1350,
            80, 2.5, 1.0, 2.5, 0.02
        );
        serverWorld.method_65096(
            class_2398.field_11204,
            center.field_1352, center.field_1351 + 1.0, center.field_1350,
            30, 1.5, 0.5, 1.5, 0.01
        );
        // 音效
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14843,
            class_3419.field_15248,
            1.0f,
            0.7f
        );
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14779,
            class_3419.field_15248,
            1.0f,
            0.5f
        );

        // The count includes re-frozen mobs, so it can exceed the number of newly frozen ones.
        return frozenCount;
    }

    /**
     * 冻结单只生物：给这只生物自身生成一组冰方块显示实体作为“冰封外壳”，
     * 并记录其UUID用于每tick把它钉死在原地，以及解冻时清理掉那些方块实体。
     */
    private static void freezeMob(class_3218 world, class_1308 mob) {
        // The UUID is the key used by the tick loop, the AFTER_DEATH cleanup and the stopping
        // cleanup.
        UUID mobUuid = mob.method_5667();

        // 如果该生物已经处于冻结状态（重叠触发），先清理旧的冰块实体并刷新时长
        FrozenMobData previousData = frozenMobs.get(mobUuid);
        // A second freeze on an already frozen mob first discards its old shell. The put below
        // then replaces the record, resetting the countdown to the full 200 ticks.
        if (previousData != null) {
            discardDisplays(world, previousData.displays);
        }

        // Locks the mob at once with AI off and zero velocity, so it stops before the tick loop
        // first runs for it.
        mob.method_5977(true);
        mob.method_18799(class_243.field_1353);
        mob.field_6037 = true;

        // 给这只生物自己生成冰方块结构，铺满它自己的碰撞箱
        List<FrozenDisplay> displays = spawnFreezeDisplays(world, mob);

        // Stores the dimension of the world the mob is in now; the tick loop resolves the mob only
        // in that world.
        frozenMobs.put(mobUuid, new FrozenMobData(world.method_27983(), displays, FREEZE_DURATION_TICKS));

        // 视觉效果：粒子喷发
        world.method_65096(
            class_2398.field_28013,
            mob.method_23317(), mob.method_23318() + mob.method_17682() / 2.0, mob.method_23321(),
            25, mob.method_17681() / 2.0, mob.method_17682() / 2.0, mob.method_17681() / 2.0, 0.01
        );
    }

    /**
     * 根据实体碰撞箱估算“冰方块结构”需要的格子尺寸。
     * X/Z 都按 ceil(宽度) 铺；高度则按 ceil(高度) 铺。
     */
    private static int freezeBlocksSide(class_1309 mob) {
        // Example: width 0.6 gives 1; width 1.4 gives 2; a width of 0 still gives 1 because of the
        // max.
        return Math.max(1, (int) Math.ceil(mob.method_17681()));
    }

    private static int freezeBlocksHigh(class_1309 mob) {
        // Example: height 1.95 gives 2 layers, so a mob 0.6 wide and 1.95 tall gets a 1 × 2 × 1
        // shell of two displays.
        return Math.max(1, (int) Math.ceil(mob.method_17682()));
    }

    /**
     * 围绕(并铺满)目标生物的碰撞箱生成冰方块显示实体，返回各块的偏移信息。
     */
    private static List<FrozenDisplay> spawnFreezeDisplays(class_3218 world, class_1308 mob) {
        // Collects only displays that were actually spawned; its offsets let later code place each
        // one again.
        List<FrozenDisplay> displays = new ArrayList<>();
        int blocksSide = freezeBlocksSide(mob);
        int blocksHigh = freezeBlocksHigh(mob);

        // 以实体脚底为基准，把格子铺到碰撞箱范围内
        double baseX = mob.method_23317() - blocksSide / 2.0;
        // baseX and baseZ move back by half the shell width so the grid is centred on the mob
        // horizontally, and baseY is the feet. With blocksSide 1 and the mob at x 10.3, the single
        // column is placed at 9.8.
        double baseY = mob.method_23318();
        double baseZ = mob.method_23321() - blocksSide / 2.0;

        // Layers, then columns, then rows. The shell holds blocksSide × blocksSide × blocksHigh
        // displays, so a 2-wide, 3-tall mob gets 12.
        for (int by = 0; by < blocksHigh; by++) {
            for (int bx = 0; bx < blocksSide; bx++) {
                for (int bz = 0; bz < blocksSide; bz++) {
                    class_8113.class_8115 display = class_1299.field_42460.method_5883(world, class_3730.field_16461);
                    // A failed creation is skipped, so the list can hold fewer entries than the
                    // grid size; later code works only with what is listed.
                    if (display == null) {
                        continue;
                    }
                    // Every cell uses the same FREEZE_BLOCK_STATE.
                    display.method_48883(FREEZE_BLOCK_STATE);
                    // Yaw and pitch of zero keep all cells aligned with the same axes.
                    display.method_5808(baseX + bx, baseY + by, baseZ + bz, 0.0f, 0.0f);
                    world.method_8649(display);
                    // Offsets are stored instead of absolute positions so the shell can follow the
                    // mob each tick.
                    displays.add(new FrozenDisplay(display.method_5667(), bx, by, bz));
                }
            }
        }
        return displays;
    }

    /**
     * 每tick把冰块方块显示实体的位置同步到目标生物的位置，保证移动时视觉仍然正确。
     */
    private static void updateFreezeDisplayPositions(class_3218 world, FrozenMobData data, class_1309 mob) {
        // Uses the same base formula as spawnFreezeDisplays, so each display keeps its cell
        // relative to the mob's feet even if the mob is moved by something else. The width is read
        // again here each tick.
        int blocksSide = freezeBlocksSide(mob);
        double baseX = mob.method_23317() - blocksSide / 2.0;
        double baseY = mob.method_23318();
        double baseZ = mob.method_23321() - blocksSide / 2.0;
        for (FrozenDisplay frozenDisplay : data.displays) {
            class_1297 display = world.method_66347(frozenDisplay.entityUuid);
            // Displays that no longer resolve are skipped; the list itself is not pruned.
            if (display != null) {
                display.method_5808(baseX + frozenDisplay.offsetX, baseY + frozenDisplay.offsetY, baseZ + frozenDisplay.offsetZ, 0.0f, 0.0f);
            }
        }
    }

    /**
     * 清理冻结时生成的冰块显示实体（所在维度已不存在时直接跳过）。
     */
    private static void removeFreezeDisplays(MinecraftServer server, FrozenMobData data) {
        // Resolves the world from the stored key; used by callers that hold only the server, not a
        // world.
        class_3218 world = server.method_3847(data.dimension);
        if (world == null) {
            return;
        }
        // Delegates to discardDisplays, which freezeMob also calls directly when it already has
        // the world.
        discardDisplays(world, data.displays);
    }

    private static void discardDisplays(class_3218 world, List<FrozenDisplay> displays) {
        for (FrozenDisplay frozenDisplay : displays) {
            class_1297 display = world.method_66347(frozenDisplay.entityUuid);
            if (display != null) {
                // Discards each display that still exists; UUIDs that no longer resolve are
                // skipped.
                display.method_31472();
            }
        }
    }

    /**
     * 处理爆炸图腾
     * 激活图腾，在玩家位置爆炸 不破坏方块，消耗1个图腾
     */
    private static boolean handleExplosionTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 在玩家位置爆炸（不破坏方块，玩家不受伤）
        triggerSafeExplosion(player);

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // The explosion has already run, so shrinking the stack now does not change how it
        // behaves.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Explosion saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Boom!").method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Explosion", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            // Trigger and statistic receive the copy taken before the shrink.
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理雷暴图腾
     * 激活图腾，劈向周围生物，消耗1个图腾
     */
    private static boolean handleThunderTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 雷暴
        triggerSafeThunder(player);

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // Lightning has been spawned and immunity granted before the stack shrinks.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Thunder saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Zap!").method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Thunder", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理冲击波图腾
     * 激活图腾，向周围生物施加径向击退，消耗1个图腾
     */
    private static boolean handleShockwaveTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 传播冲击波，将周围生物震飞
        triggerShockwave(player);

        // 消耗1个图腾
        class_1799 usedTotem = totemStack.method_7972();
        // The knockback was applied before the stack shrinks, so a stack emptied here does not
        // change the shockwave.
        totemStack.method_7934(1);

        // 给玩家发送消息
        player.method_7353(
            class_2561.method_43470("Totem of Shockwave saved you! ")
                .method_27695(class_124.field_1054, class_124.field_1067)
                .method_10852(class_2561.method_43470("Boom!").method_27692(class_124.field_1065)),
            true
        );
        MoreTotem.LOGGER.info("Player {} used Totem of Shockwave", player.method_5477().getString());

        // 如果是服务器端玩家，更新成就
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 处理归乡图腾（消耗品，使用1次）
     * 激活图腾，将玩家传送到自己的重生点
     */
    private static boolean handleHomecomingTotem(class_1657 player, class_1799 totemStack, class_1268 hand) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加40秒(800 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

        // Only server players are teleported; for any other player the totem still cancels the
        // death but sends no message, since the message is sent inside teleportToHomecomingPoint.
        if (player instanceof class_3222 serverPlayer) {
            teleportToHomecomingPoint(serverPlayer);
        }

        // 消耗图腾（一次性消耗品）
        class_1799 usedTotem = totemStack.method_7972();
        totemStack.method_7934(1);

        // Checked a second time because the stack shrink sits between the teleport and the
        // statistics.
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 将玩家传送到重生点，没有有效重生点时传到默认世界出生点。
     * 不修改玩家的重生点数据。
     */
    private static void teleportToHomecomingPoint(class_3222 player) {
        // The returned target's accessors supply the destination world, position and yaw passed to
        // performHomecomingTeleport.
        var respawn = player.method_60590(true, class_5454.field_52245);
        performHomecomingTeleport(player, respawn.comp_2820(), respawn.comp_2821(), respawn.comp_2823());
        // This boolean accessor only picks the message and the log line; the teleport has already
        // happened with whatever target was returned.
        if (!respawn.comp_2825()) {
            player.method_7353(
                class_2561.method_43470("Totem of Homecoming saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("Teleported to your last respawn point!")
                        .method_27692(class_124.field_1065)),
                true
            );
            MoreTotem.LOGGER.info("Player {} used Totem of Homecoming and teleported to their last respawn point", player.method_5477().getString());
        } else {
            player.method_7353(
                class_2561.method_43470("Totem of Homecoming saved you! ")
                    .method_27695(class_124.field_1054, class_124.field_1067)
                    .method_10852(class_2561.method_43470("No respawn point found, sent to world spawn")
                        .method_27692(class_124.field_1065)),
                true
            );
            MoreTotem.LOGGER.info("Player {} used Totem of Homecoming but had no valid respawn point; sent to world spawn", player.method_5477().getString());
        }
    }

    /**
     * 实际执行传送（含特效），只改变玩家当前位置，不修改任何重生点数据
     */
    private static void performHomecomingTeleport(class_3222 player, class_3218 destWorld, class_243 pos, float yaw) {
        // Compares the target world with the player's current world by reference to choose between
        // the in-world path and the cross-dimension path.
        if (destWorld == player.method_51469()) {
            // 同维度：通过网络处理器直接传送
            player.field_13987.method_14363(pos.field_1352, pos.field_1351, pos.field_1350, yaw, player.method_36455());
        } else {
            // 跨维度
            player.method_61275(new class_5454(destWorld, pos, class_243.field_1353, yaw, player.method_36455(), class_5454.field_52245));
        }
        // 清掉摔落距离和速度
        player.field_6017 = 0.0;
        // Velocity is zeroed together with fall distance after either path, so the player arrives
        // at rest.
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        // Particles and sound go to the destination world at the arrival point, not at the place
        // of death.
        destWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 40, 0.4, 0.4, 0.4, 0.05);
        destWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * 处理虚空图腾（消耗品，使用1次）
     * 激活图腾基础效果，若玩家因掉虚空死亡，将其传送回最后一次记录的地面位置。
     * 非虚空死亡时视为普通图腾，原地生效。
     */
    private static boolean handleVoidTotem(class_1657 player, class_1799 totemStack, class_1268 hand, class_1282 damageSource) {
        // 激活图腾基础效果
        activateBaseTotemEffects(player);

        // 额外添加30秒(600 ticks)火焰抗性
        player.method_6092(new class_1293(class_1294.field_5918, 600, 0));

        // Only damage of the field_42347 type counts as a void death; any other lethal damage
        // takes the plain branch below.
        boolean isVoidDeath = damageSource.method_49708(class_8111.field_42347);

        // If any one of the three conditions fails, the plain branch runs, even for a void death.
        if (isVoidDeath && player instanceof class_3222 serverPlayer
                && player.method_73183() instanceof class_3218 serverWorld) {
            // 传送回记录的"最近一次踩地"位置（只有记录在同一维度时才采用）
            GroundPosition ground = lastGroundPositions.get(player.method_5667());
            // A record from another dimension is ignored, because the in-world teleport used here
            // cannot change dimension.
            if (ground != null && ground.dimension.equals(serverWorld.method_27983())) {
                // The position was captured while the player was on the ground; the teleport just
                // below lifts it by 0.1.
                class_243 pos = ground.pos;
                // 保留玩家当前朝向，只换位置
                serverPlayer.field_13987.method_14363(pos.field_1352, pos.field_1351 + 0.1, pos.field_1350, player.method_36454(), player.method_36455());
                // Fall distance, velocity and its flag are reset so the fall does not carry over
                // past the teleport.
                serverPlayer.field_6017 = 0.0;
                serverPlayer.method_18799(class_243.field_1353);
                serverPlayer.field_6037 = true;
                // Particles are placed 0.5 above the recorded position and the sound at the
                // position itself.
                serverWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 40, 0.4, 0.4, 0.4, 0.05);
                serverWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                player.method_7353(
                    class_2561.method_43470("Totem of the Void saved you! ")
                        .method_27695(class_124.field_1054, class_124.field_1067)
                        .method_10852(class_2561.method_43470("Teleported back to solid ground!")
                            .method_27692(class_124.field_1065)),
                    true
                );
                MoreTotem.LOGGER.info("Player {} used Totem of the Void, teleported back to last ground position", player.method_5477().getString());
            } else {
                // 没有同维度的踩地记录，兜底传送到当前维度 (0, 0) 处最高方块之上
                int safeX = 0;
                // X and Z are fixed at 0, so the player lands at (0.5, top, 0.5) of the current
                // dimension, centred on that column.
                int safeZ = 0;
                // The Y comes from the heightmap named in the call, read at column (0, 0).
                int safeY = serverWorld.method_8624(class_2902.class_2903.field_13197, safeX, safeZ);
                class_2338 spawnPos = new class_2338(safeX, safeY, safeZ);
                // Rotation is taken from the player, so only the position changes.
                serverPlayer.field_13987.method_14363(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, player.method_36454(), player.method_36455());
                serverPlayer.field_6017 = 0.0;
                serverPlayer.method_18799(class_243.field_1353);
                serverPlayer.field_6037 = true;
                player.method_7353(
                    class_2561.method_43470("Totem of the Void saved you! ")
                        .method_27695(class_124.field_1054, class_124.field_1067)
                        .method_10852(class_2561.method_43470("No ground recorded, sent to world spawn")
                            .method_27692(class_124.field_1065)),
                    true
                );
                MoreTotem.LOGGER.info("Player {} used Totem of the Void but no ground position was recorded; sent to world spawn", player.method_5477().getString());
            }
        } else {
            // 非虚空死亡：图腾作为普通不死图腾原地生效
            player.method_7353(
                class_2561.method_43470("Totem of the Void saved you!").method_27695(class_124.field_1054, class_124.field_1067),
                true
            );
            MoreTotem.LOGGER.info("Player {} used Totem of the Void (non-Void death, acted as a normal totem)", player.method_5477().getString());
        }

        // 消耗图腾（一次性消耗品）
        class_1799 usedTotem = totemStack.method_7972();
        // Consumed after the teleport and messages, using the same copy-then-shrink order as the
        // other handlers.
        totemStack.method_7934(1);

        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1204.method_9165(serverPlayer, usedTotem);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(usedTotem.method_7909()));
        }

        return false; // 取消死亡
    }

    /**
     * 在玩家位置触发爆炸，不破坏方块
     */
    private static void triggerSafeExplosion(class_1657 player) {
        var world = player.method_73183();
        if (world.method_8608()) {
            return;
        }

        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();

        // 爆炸前临时开无敌把自己排除出伤害，
        // 再显式恢复生命值/无敌/速度
        boolean wasInvulnerable = player.method_5655();
        // Health and velocity are recorded before the blast so they can be put back afterward.
        float healthBefore = player.method_6032();
        class_243 velocityBefore = player.method_18798();

        // The player is made invulnerable for the duration of the single explosion call that
        // follows.
        player.method_5684(true);

        // 威力 4.0，不产生火焰，爆炸类型为 NONE（不破坏方块）
        world.method_8537(player, x, y, z, 4.0f, false, class_1937.class_7867.field_40888);

        // Health is restored first, then velocity and its flag, undoing any damage or knockback
        // the blast gave the player. Health 1.0 before the blast means health 1.0 after.
        player.method_6033(healthBefore);
        player.method_18799(velocityBefore);
        player.field_6037 = true;
        // Restores the saved flag rather than false, so a player who was already invulnerable
        // stays that way.
        player.method_5684(wasInvulnerable);
    }

    /**
     * 触发雷暴图腾效果：
     * 1. 给玩家短暂的闪电伤害免疫
     * 2. 在搜寻范围内的每只活着的生物身上劈下一道闪电
     * 3. 附近没有生物时，在玩家周围随机位置劈下几道闪电
     */
    private static void triggerSafeThunder(class_1657 player) {
        var world = player.method_73183();
        // Lightning and immunity both need a server world; on any other world nothing happens and
        // the handler still cancels the death.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        // 短暂免疫闪电伤害，避免被自己召来的闪电劈中
        thunderImmuneTicks.put(player.method_5667(), THUNDER_IMMUNITY_DURATION_TICKS);

        // Living mobs whose boxes meet the player's box grown by 10. Unlike the freeze and
        // shockwave searches there is no further distance check, so mobs out to the box's corners
        // are struck too.
        List<class_1308> nearbyMobs = serverWorld.method_8390(
                class_1308.class,
                player.method_5829().method_1014(THUNDER_SEARCH_RADIUS),
                class_1309::method_5805
        );

        // Exactly one bolt per listed mob, spawned at its feet position.
        if (!nearbyMobs.isEmpty()) {
            for (class_1308 mob : nearbyMobs) {
                spawnLightningAt(serverWorld, mob.method_23317(), mob.method_23318(), mob.method_23321());
            }
            MoreTotem.LOGGER.info("Totem of Thunder struck {} nearby mob(s)", nearbyMobs.size());
        } else {
            // 在玩家周围一圈随机位置的地表劈下闪电
            class_5819 random = player.method_59922();
            for (int i = 0; i < THUNDER_RANDOM_BOLTS; i++) {
                // The angle covers the full circle and the distance falls in [3, 10). A random
                // value of 0.5 for distance gives 3 + 0.5 × 7 = 6.5 blocks.
                double angle = random.method_43058() * Math.PI * 2.0;
                double distance = THUNDER_RANDOM_MIN_DISTANCE
                        + random.method_43058() * (THUNDER_RANDOM_MAX_DISTANCE - THUNDER_RANDOM_MIN_DISTANCE);
                double x = player.method_23317() + Math.cos(angle) * distance;
                double z = player.method_23321() + Math.sin(angle) * distance;
                // The column is floored before reading the heightmap, so x = -3.2 reads column -4;
                // the bolt keeps the unfloored x and z.
                int y = serverWorld.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(x), (int) Math.floor(z));
                spawnLightningAt(serverWorld, x, y, z);
            }
            MoreTotem.LOGGER.info("Totem of Thunder found no nearby mobs, striking {} random bolt(s)", THUNDER_RANDOM_BOLTS);
        }
    }

    private static void spawnLightningAt(class_3218 world, double x, double y, double z) {
        class_1538 bolt = class_1299.field_6112.method_5883(world, class_3730.field_16461);
        // If creation fails, that bolt is skipped without an error.
        if (bolt == null) {
            return;
        }
        // Positions the bolt before it is added to the world.
        bolt.method_24203(x, y, z);
        world.method_8649(bolt);
    }

    /**
     * 触发冲击波图腾效果：
     * 以玩家为中心，向 SHOCKWAVE_RADIUS 范围内的生物施加"远离中心"的径向速度，
     * 生物被水平推飞并同时向上弹起
     */
    private static void triggerShockwave(class_1657 player) {
        var world = player.method_73183();
        // The whole effect, sounds included, runs only in a server world.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        class_243 center = player.method_73189();

        // 视觉冲击：在玩家脚边爆开环形粒子
        spawnShockwaveRingParticles(serverWorld, center);

        // 音效
        world.method_60511(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15152,
            class_3419.field_15248,
            1.0f,
            1.5f
        );
        world.method_60511(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14606,
            class_3419.field_15248,
            0.8f,
            0.8f
        );

        // 搜寻范围内的所有活着的生物并施加径向推力
        class_238 searchBox = new class_238(center, center).method_1014(SHOCKWAVE_RADIUS);
        // Cube of side 10 around the player, with the player excluded.
        List<class_1297> nearbyEntities = world.method_8335(player, searchBox);
        int affectedCount = 0;

        for (class_1297 entity : nearbyEntities) {
            // Every living entity is pushed, players and non-mobs included, unlike the freeze
            // search, which takes only mobs.
            if (!(entity instanceof class_1309 livingEntity)) {
                continue;
            }
            // 判断是否在推力范围内
            double distance = entity.method_73189().method_1022(center);
            if (distance > SHOCKWAVE_RADIUS) {
                continue;
            }

            // Falls linearly from 1 at the centre to 0 at the edge. At 2.5 blocks the factor is
            // 0.5 and the strength 3.5 × 0.5 = 1.75.
            double distanceFactor = 1.0 - (distance / SHOCKWAVE_RADIUS); // 越近力越大
            applyRadialKnockback(livingEntity, center, SHOCKWAVE_KNOCKBACK_STRENGTH * distanceFactor);
            spawnHitParticles(serverWorld, livingEntity.method_73189());
            affectedCount++;
        }

        // Ground impact particles come after the loop, at the same centre as the ring.
        spawnGroundImpactParticles(serverWorld, center);
        MoreTotem.LOGGER.info("Totem of Shockwave pushed {} nearby entities", affectedCount);
    }

    /**
     * 为目标实体施加径向击退速度：
     * 水平方向远离中心点，垂直方向固定向上抛起一段距离
     */
    private static void applyRadialKnockback(class_1309 target, class_243 center, double strength) {
        // Direction from the centre to the target, including any height difference.
        class_243 direction = target.method_73189().method_1020(center);
        // 如果目标正好站在中心点上，随机给一个水平方向避免向量为零
        if (direction.method_1027() < 0.0001) {
            // Each horizontal component lies in [-0.5, 0.5). There is a tiny chance both are 0,
            // and the normalize below then has a zero vector to work with.
            direction = new class_243(target.method_59922().method_43058() - 0.5, 0, target.method_59922().method_43058() - 0.5);
        }
        // Unit length, so strength alone sets the horizontal push.
        direction = direction.method_1029();

        // Horizontal parts are scaled by strength and the vertical by 0.8, then 0.5 is added
        // upward. A target level with the centre, with strength 1.75, gets (1.75, 0.5, 0) in the
        // push direction; at the edge, strength 0 leaves only the 0.5 lift.
        class_243 knockbackVelocity = direction.method_18805(strength, 0.8, strength).method_1031(0, 0.5, 0);
        // Added to the current velocity rather than replacing it, so existing motion carries into
        // the push.
        target.method_18799(target.method_18798().method_1019(knockbackVelocity));
        target.field_6037 = true;
    }

    /**
     * 生成以冲击波爆发点为圆心的环形粒子
     */
    private static void spawnShockwaveRingParticles(class_3218 world, class_243 center) {
        // 50 points spaced 7.2 degrees apart on a circle of radius SHOCKWAVE_RADIUS, at the
        // centre's height.
        int particleCount = 50;
        for (int i = 0; i < particleCount; i++) {
            double angle = 2 * Math.PI * i / particleCount;
            double x = center.field_1352 + SHOCKWAVE_RADIUS * Math.cos(angle);
            double z = center.field_1350 + SHOCKWAVE_RADIUS * Math.sin(angle);
            double y = center.field_1351;
            // Two particle kinds are placed on each ring point, one particle each.
            world.method_65096(class_2398.field_11227, x, y, z, 1, 0, 0.1, 0, 0);
            world.method_65096(class_2398.field_11236, x, y, z, 1, 0, 0, 0, 0);
        }
        // 中心点粒子
        world.method_65096(class_2398.field_11221, center.field_1352, center.field_1351, center.field_1350, 1, 0, 0, 0, 0);
    }

    /**
     * 生成地面撞击粒子
     */
    private static void spawnGroundImpactParticles(class_3218 world, class_243 center) {
        // Two short bursts at the centre, spread wider horizontally than vertically.
        world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350, 30, 1.5, 0.1, 1.5, 0.1);
        world.method_65096(class_2398.field_11203, center.field_1352, center.field_1351, center.field_1350, 20, 1.0, 0.1, 1.0, 0.05);
    }

    /**
     * 被击中实体身上簇出一小簇击打粒子作为视觉反馈
     */
    private static void spawnHitParticles(class_3218 world, class_243 pos) {
        // Spawned one block above the hit entity's position.
        world.method_65096(class_2398.field_11205, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 5, 0.3, 0.5, 0.3, 0.1);
    }

    /**
     * 激活图腾的基础效果（恢复生命、清除状态效果、再生、伤害吸收、图腾动画与音效）
     * 这些是所有自定义图腾共享的核心效果
     */
    private static void activateBaseTotemEffects(class_1657 player) {
        // 阻止死亡
        player.method_6033(1.0f);

        // 移除所有状态效果
        player.method_6012();

        // 添加45秒(900 ticks)再生II效果
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));

        // 添加5秒(100 ticks)伤害吸收II效果
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));

        // The health set to 1.0f above is what keeps the player alive once ALLOW_DEATH returns
        // false. The effect wipe runs before the two additions, so regeneration and absorption
        // survive it, and handlers that add more effects do so after this call for the same
        // reason.
        var world = player.method_73183();
        // 发送图腾动画
        world.method_8421(player, (byte) 35);

        // 播放音效
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14931,
            class_3419.field_15248,
            1.0f,
            1.0f
        );
    }
}
