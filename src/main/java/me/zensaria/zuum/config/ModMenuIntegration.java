/*
 * Lets Mod Menu open the YACL-generated screen for Config, built fresh for the given parent screen
 * each time.
 */
package me.zensaria.zuum.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

@SuppressWarnings("unused")
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> Config.HANDLER.generateGui().generateScreen(parent);
    }
}
