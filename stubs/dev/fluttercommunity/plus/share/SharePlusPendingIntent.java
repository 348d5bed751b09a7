// Stand-in for the share plugin's chooser-callback receiver: keeps the last chosen component name (result).
package dev.fluttercommunity.plus.share;

public class SharePlusPendingIntent {
    public static String result = "";
}
