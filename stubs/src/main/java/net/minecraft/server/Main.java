// Stand-in for Minecraft 1.21.5's dedicated server with Fabric Loader: loads the mods that fabric.mod.json names,
// prints what they registered, then runs a superflat world from console commands, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10066;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws Exception {
        loadMods();
        printRegistrations();
        class_3218 world = new class_3218();
        // A real dedicated server has no player until one joins; this one makes a player at once,
        // at 0.5, 64, 0.5.
        class_1657 player = new class_1657(world);
        player.method_23327(0.5, 64, 0.5);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                run(world, player, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Bootstraps the vanilla content, then calls the main and client entry points as Fabric Loader does. */
    public static void loadMods() throws Exception {
        class_2966.method_12851();
        JsonObject entrypoints;
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is read as a plain class name; Fabric Loader also accepts objects naming an
        // adapter, and references to static fields or methods.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // A dedicated server under Fabric Loader skips client entry points; these run here too, so
        // client-only registrations can be printed.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The entries the mods add to a creative tab, as the tab is built. */
    public static List<class_1792> tabEntries(class_5321<class_1761> tab) {
        List<class_1792> entries = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries::add);
        return entries;
    }

    private static void printRegistrations() {
        Map<String, class_2378<?>> registries = Map.of("block", class_7923.field_41175, "item", class_7923.field_41178,
                "entity_type", class_7923.field_41177, "block_entity_type", class_7923.field_41181);
        registries.forEach((name, registry) -> registry.method_10235().stream()
                .filter(id -> !id.method_12836().equals("minecraft"))
                .forEach(id -> System.out.println("registered " + name + " " + id)));
        for (class_5321<class_1761> tab : List.of(class_7706.field_40197, class_7706.field_40205)) {
            tabEntries(tab).forEach(item -> System.out.println("tab " + tab.method_29177() + ": " + class_7923.field_41178.method_10221(item)));
        }
        for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
            System.out.println("spawn " + class_7923.field_41177.method_10221(spawn.entityType()) + " group " + spawn.spawnGroup()
                    + " in overworld " + spawn.selector().test(class_2960.method_60656("overworld")) + ", weight " + spawn.weight()
                    + ", " + spawn.minGroupSize() + "-" + spawn.maxGroupSize());
        }
        // A dedicated server lacks the client's renderer classes; here each registered factory is
        // built just to print the texture it names.
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> System.out.println("renderer " + class_7923.field_41177.method_10221(type)
                + ": texture " + factory.create(new class_5617.class_5618()).method_62529(new class_10066())));
    }

    private static void run(class_3218 world, class_1657 player, String[] args) {
        switch (args[0]) {
            case "place" -> {
                class_1792 item = lookup(class_7923.field_41178, arg(args, 1));
                class_2338 pos = pos(args, 2);
                class_2350 facing = args.length > 5 ? direction(args[5]) : class_2350.field_11043;
                // Yaw 0 looks south, 90 west, 180 north, 270 east.
                player.method_36456(switch (facing) {
                    case field_11035 -> 0f;
                    case field_11039 -> 90f;
                    case field_11034 -> 270f;
                    default -> 180f;
                });
                class_3965 hit = new class_3965(class_243.method_24954(pos), class_2350.field_11036, pos.method_10074(), false);
                item.method_7884(new class_1750(player, class_1268.field_5808, new class_1799(item), hit));
                System.out.println("used " + arg(args, 1) + " at " + pos + " facing " + facing);
            }
            case "setblock" -> {
                // Unlike vanilla's setblock, coordinates must be plain integers, with no ~ or ^,
                // and the block a bare id without states or a mode.
                class_2338 pos = pos(args, 1);
                world.method_8501(pos, lookup(class_7923.field_41175, arg(args, 4)).method_9564());
                System.out.println(pos + " is " + world.method_8320(pos));
            }
            case "put" -> {
                if (!(player.field_7512 instanceof class_1707 screen)) throw new IllegalStateException("no screen is open");
                int slot = Integer.parseInt(arg(args, 1));
                class_1799 stack = new class_1799(lookup(class_7923.field_41178, arg(args, 2)),
                        args.length > 3 ? Integer.parseInt(args[3]) : 1);
                // As a screen's slot does, a stack the inventory refuses stays with the player.
                if (screen.method_7629().method_5437(slot, stack)) screen.method_7629().method_5447(slot, stack);
                System.out.println("slot " + slot + ": " + screen.method_7629().method_5438(slot));
            }
            case "tick" -> {
                // Vanilla's tick command needs a subcommand such as step; here a bare count, one
                // by default, runs that many world ticks.
                int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                for (int i = 0; i < ticks; i++) world.method_18765(() -> true);
                System.out.println("ticked " + ticks);
            }
            case "use" -> {
                player.field_7512 = null;
                if (arg(args, 1).startsWith("@")) {
                    entity(world, args[1]).method_5688(player, class_1268.field_5808);
                } else {
                    class_2338 pos = pos(args, 1);
                    world.method_8320(pos).method_55781(world, player, new class_3965(class_243.method_24954(pos), class_2350.field_11036, pos, false));
                }
                printScreen(player);
            }
            case "hit" -> {
                if (!(entity(world, arg(args, 1)) instanceof class_1309 living)) throw new IllegalArgumentException("not a living entity");
                living.method_64397(world, new class_1282(), Float.parseFloat(arg(args, 2)));
                System.out.println(living.method_29504() ? "died" : "health " + living.method_6032());
            }
            case "entities" -> {
                int n = 0;
                for (class_1297 entity : world.method_27909()) {
                    System.out.println("@" + n++ + " " + class_7923.field_41177.method_10221(entity.method_5864()) + " at "
                            + entity.method_24515() + " yaw " + entity.method_36454());
                }
            }
            case "block" -> System.out.println(world.method_8320(pos(args, 1)));
            // Vanilla's reload command reloads data packs; this one saves and reloads every block
            // entity and entity instead.
            case "reload" -> {
                player.field_7512 = null;
                reload(world);
                System.out.println("reloaded " + world.blockEntities.size() + " block entities and " + world.entities.size() + " entities");
            }
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    /** Saves each block entity and entity and loads it into a fresh one, as a restart does. */
    public static void reload(class_3218 world) {
        for (class_2586 old : List.copyOf(world.blockEntities.values())) {
            class_2586 fresh = old.method_11017().method_11032(old.method_11016(), old.method_11010());
            fresh.method_58690(old.method_38244(null), null);
            world.method_8438(fresh);
        }
        for (int i = 0; i < world.entities.size(); i++) {
            class_1297 old = world.entities.get(i);
            class_2487 nbt = new class_2487();
            old.method_5652(nbt);
            class_1297 fresh = old.method_5864().method_5883(world);
            fresh.method_23327(old.method_19538().field_1352, old.method_19538().field_1351, old.method_19538().field_1350);
            fresh.method_36456(old.method_36454());
            fresh.method_5749(nbt);
            world.entities.set(i, fresh);
        }
    }

    private static void printScreen(class_1657 player) {
        if (!(player.field_7512 instanceof class_1707 screen)) {
            System.out.println("no screen opened");
            return;
        }
        System.out.println("screen \"" + player.screenTitle.method_54160() + "\", " + screen.method_17388() + " rows");
        for (int i = 0; i < screen.method_7629().method_5439(); i++) {
            class_1799 stack = screen.method_7629().method_5438(i);
            if (!stack.method_7960()) System.out.println("  slot " + i + ": " + stack);
        }
    }

    private static String arg(String[] args, int index) {
        if (index >= args.length) throw new IllegalArgumentException("missing argument " + index + " of " + args[0]);
        return args[index];
    }

    private static class_2338 pos(String[] args, int from) {
        return new class_2338(Integer.parseInt(arg(args, from)), Integer.parseInt(arg(args, from + 1)), Integer.parseInt(arg(args, from + 2)));
    }

    private static class_2350 direction(String name) {
        for (class_2350 direction : class_2350.values()) {
            if (direction.toString().equals(name)) return direction;
        }
        throw new IllegalArgumentException("unknown direction " + name);
    }

    private static <T> T lookup(class_2378<T> registry, String id) {
        T value = registry.method_63535(class_2960.method_60654(id));
        if (value == null) throw new IllegalArgumentException("unknown id " + id);
        return value;
    }

    private static class_1297 entity(class_3218 world, String ref) {
        List<class_1297> entities = new ArrayList<>();
        world.method_27909().forEach(entities::add);
        // An entity is named by @ and its index in the list the entities command prints; vanilla
        // selectors such as @e fail here at parseInt.
        int n = Integer.parseInt(ref.substring(1));
        if (n < 0 || n >= entities.size()) throw new IllegalArgumentException("no entity " + ref);
        return entities.get(n);
    }
}
