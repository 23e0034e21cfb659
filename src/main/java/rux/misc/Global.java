package rux.misc;

import rux.bom.Shopper;
import rux.bom.Survey;

public class Global extends GlobalSpecific {
	public static Survey pendingSurvey;
	public static Shopper shopper;
	// The web service's address, on this machine
	public static String WS_URL = "http://localhost:8085/";
}
