/*
 * Stores the links the game opens and launches them as ACTION_VIEW intents. loadURL must run
 * first: it saves the Context and fills the three URL fields that rateGame, moreGames and
 * privacyPolicy read. It can also check whether a package is installed by scanning the
 * installed-package list.
 */
package com.renridex.ludo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.List;

public class GameInfo {
	/**
	 * Empty until loadURL runs, so a launch before that parses an empty Uri.
	 */
	private static String privacyURL = "",publisherURL = "",rateURL = "";
    private static Context context;

	public static void loadURL(Context con) {
	    context = con;
        publisherURL = MyGdxGame.defaultUrl;
		// Built from the running app's package name, so the rating link follows the installed
		// application id.
		rateURL = "https://play.google.com/store/apps/details?id="+context.getPackageName();
		privacyURL = "https://sites.google.com/view/example-privacy/example-games";
	}

    /**
     * Does a linear scan of the package list. It returns false for a null package name or a null
     * list.
     */
    public static boolean isApplicationIstalledByPackageName(String packageName, Context context_) {
        List<PackageInfo> packs = context_.getPackageManager()
                .getInstalledPackages(0);
        if (packs != null && packageName != null) {
            for (PackageInfo p : packs) {
                if (packageName.equals(p.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * Works with a plain startActivity because loadURL receives the launcher Activity. A
	 * non-Activity Context would need FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void rateGame() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(rateURL)));
	}
	public static void moreGames() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(publisherURL)));
	}
	public static void privacyPolicy() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
               Uri.parse(privacyURL)));
	}

}
