/*
 * Holds shared static state and fixed category tables. The three ARRAY_ tables are parallel, and
 * each holds 24 entries. The same index gives one category's display name, its id and its status
 * count. TextReader uses the id as the name of the data file.
 */
package brirerel.project.statusprovn.helper;

public class AppConst {
    /**
     * Nothing here assigns the CURRENT_ fields, so they start as null.
     */
    public static String CURRENT_CAT_ID;
    public static String CURRENT_CAT_NAME;
    public static String CURRENT_STATUS_CONTENT;

    public static String[] ARRAY_CAT_NAME = {"Love Status", "Broken Heart Status", "Missing You Status",
            "Romantic Status", "Whatsapp Status", "Birthday Status", "Relationship Status",
            "Kiss Status", "Good morning Status", "Goodnignt Status", "Friendship Status",
            "Crazy Status", "Sad Status", "Funny Status", "Motivation Status", "Angry Status",
            "Good Luck Status", "Facebook related Status", "Sweet Status", "Hello Status",
            "Cute Status", "Amazing Status", "Clever Status", "Creative Status"
    };

    public static String[] ARRAY_CAT_ID = {"love", "broken_heart", "missing", "romantic", "whatsapp_status",
            "birthday", "relationship", "kiss", "morning", "goodnight", "friendship", "crazy", "sad", "funny",
            "motivation", "angry", "goodluck", "facebook", "sweet", "hello", "cute", "amazing", "clever", "creative"
    };

    /**
     * Example: index 4 pairs "Whatsapp Status" and "whatsapp_status" with 1800. A zero here would
     * make CategoryAdapter show "Coming soon...".
     */
    public static int[] ARRAY_TOTAL_STATUS = {520, 120, 250, 320, 1800, 200, 310, 180, 250, 360, 300, 225, 180,
            165, 266, 315, 420, 280, 140, 310, 300, 350, 210, 160
    };
    /**
     * This marker ends one status in a data file and is removed from the stored content.
     */
    public static String SPLIT_CHAR = "#@#";
}
