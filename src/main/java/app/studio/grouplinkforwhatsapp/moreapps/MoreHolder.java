package app.studio.grouplinkforwhatsapp.moreapps;

/**
 * One app of the more apps lists in Apis.
 */
public class MoreHolder {
}
