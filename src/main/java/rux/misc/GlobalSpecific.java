/*
 * Holds mutable static settings: a client code, CB login values, a tracker string and a CB flag.
 */
package rux.misc;

public class GlobalSpecific {
	
	public static String ACTIVE_CLIENT = "73";
	public static String CB_USER = "org_73";
	public static String CB_PASS = "CB_PASSWORD";
	public static String ACTIVE_SALESFORCE_TRACKER = "";
	public static boolean USE_CB = false;
}
