// Stand-in for Fabric Loader's JUnit support: boots the loader and lets JUnit load each test class through it.
package net.fabricmc.loader.impl.junit;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class KnotLauncherSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // This runs as the session opens, before any test class loads, so the tests and the mod
        // come from the loader's class loader.
        Thread.currentThread().setContextClassLoader(FabricLoaderImpl.boot());
    }
}
