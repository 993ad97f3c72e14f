package app.statussaver2;

import java.util.ArrayList;

import models.StatusEntry;
import models.StatusItem;
import models.StatusMedia;

/**
 * Static state shared across screens. The lists keep their contents for the life of the process.
 */
public final class StatusSaverState {
    public static final StatusSaverState INSTANCE = null;
    public static final String whatsAppBusinessPackage = "com.whatsapp.w4b";
    public static final int MAX_ITEMS = 200;

    public static ArrayList<StatusItem> typeOneItems = new ArrayList<>();
    public static ArrayList<StatusMedia> typeTwoItems = new ArrayList<>();
    public static ArrayList<StatusEntry> typeThreeItems = new ArrayList<>();

    /**
     * Not final, so it can be reassigned at runtime, unlike the business package.
     */
    public static String whatsAppPackage = "com.whatsapp";

    public static ArrayList<String> selectedPaths=new ArrayList<>();



}
