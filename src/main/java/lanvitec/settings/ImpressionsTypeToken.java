/*
 * Gson TypeToken for TreeMap<String,Integer>, which LanviTecPrefs uses when it parses stored
 * impressions.
 */
package lanvitec.settings;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

public final class ImpressionsTypeToken extends TypeToken<TreeMap<String,Integer>>
{

}
