package app.studio.grouplinkforwhatsapp.utils;

public class StringUtils {

    /**
     * Check if the string holds any text
     * @param value string to check
     * @return true when not null and not empty
     */
    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * Check if the string holds any text other than white space
     * @param value string to check
     * @return true when not blank
     */
    public static boolean isNotBlank(String value) {
        return isValid(value);
    }
}
