/*
 * Static holders shared across screens: three status item lists, the selected paths and the
 * WhatsApp package names.
 */
package app.statussaver2;

import java.util.ArrayList;

import model.MediaFile;
import models.StatusFile;

public final class StatusSaverState {
    /**
     * Null, so the class is used only through its static members.
     */
    public static final StatusSaverState INSTANCE = null;
    public static final String whatsAppBusinessPackage = "com.whatsapp.w4b";
    public static final int MAX_ITEMS = 200;

    public static ArrayList<MediaFile> typeOneItems = new ArrayList<>();
    public static ArrayList<MediaFile> typeTwoItems = new ArrayList<>();
    public static ArrayList<StatusFile> typeThreeItems = new ArrayList<>();

    /**
     * Not final, unlike the Business package name. shareTarget copies its value once, at class
     * load, and does not follow later changes.
     */
    public static String whatsAppPackage = "com.whatsapp";

    /** The package a repost goes to. */
    public static String shareTarget = whatsAppPackage;

    public static ArrayList<String> selectedPaths=new ArrayList<>();



}
