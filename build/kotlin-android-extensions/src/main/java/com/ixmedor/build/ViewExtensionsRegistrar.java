/*
 * Hooks the Android Extensions synthetic view accessors into a Kotlin compiler run by calling the
 * plugin's own registration step directly, passing along the experimental flag read from the
 * compiler configuration.
 */
package com.ixmedor.build;

import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.android.synthetic.AndroidConfigurationKeys;
import org.jetbrains.kotlin.com.intellij.mock.MockProject;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/** Registers the synthetic view accessors of the Android Extensions plugin, without its removal error. */
public class ViewExtensionsRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        // The option arrives as a string, and only exactly "true" turns it on, so a missing value
        // or "TRUE" leaves it off.
        boolean experimental = "true".equals(configuration.get(AndroidConfigurationKeys.INSTANCE.getEXPERIMENTAL()));
        AndroidComponentRegistrar.Companion.registerViewExtensions(configuration, experimental, project);
    }

    @Override
    public boolean getSupportsK2() {
        // Returning false declares that this registrar runs only with the K1 compiler frontend.
        return false;
    }
}
