/*
 * Holds one GS1 application identifier entry (identifier, description, value) plus static helpers
 * that convert between GS1 element strings and lists of such entries in native code. Parsing runs
 * the native parser to JSON and then parseJson; assembling hands the list to the native assembler,
 * formatted or not. The static initializer loads the native library and calls nativeInit once,
 * before any native method runs, and the two native calls are serialized on one shared lock.
 */
package com.talbemex.dms.internal.payload;

import barcode.gs1.BarcodeDataCompat;

import com.talbemex.dms.internal.SdkInitProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBarInfo
{
  private static final String TAG = "com.talbemex.dms.internal.payload.DataBarInfo";
  /**
   * Guards both native calls, parse and assemble, so they never run concurrently from different
   * threads.
   */
  private static final Object lock = new Object();
  public String AI;
  public String Description;
  public String Value;
  
  /**
   * Runs once on first use of the class and needs SdkInitProvider.instance to be set by then, as
   * its context is used to load the library.
   */
  static
  {
    loader.Log2.getInstance().loadLibrary(SdkInitProvider.instance.context, "ImageWatermark");
    nativeInit();
  }
  
  private DataBarInfo(String ai, String description, String value)
  {
    AI = ai;
    Description = description;
    Value = value;
  }
  
  private static native String assembleGs1String(List<DataBarInfo> infos, boolean formatted);
  
  /**
   * An empty list gives an empty string; one entry gives e.g. "DataBarInfo ( 01 Value: X
   * Description: Y)  )".
   */
  private static String describe(List<DataBarInfo> infos)
  {
    StringBuilder builder = new StringBuilder();
    if (infos.size() > 0)
    {
      builder.append("DataBarInfo ( ");
      Iterator<DataBarInfo> iterator = infos.iterator();
      while (iterator.hasNext())
      {
        DataBarInfo info = iterator.next();
        String ai = info.AI;
        String value = info.Value;
        String description = info.Description;
        builder.append("" + ai + " Value: " + value + " Description: " + description + ") ");
      }
      builder.append(" )");
    }
    return builder.toString();
  }
  
  /**
   * DataBar data is parsed as is; CODE128 data is parsed only when it starts with a group
   * separator (0x1D); every other symbology gives null.
   */
  public static List<DataBarInfo> getDataBarInfoForBarcode(String rawBarcode)
  {
    scan.ScanData scanData = new BarcodeDataCompat(rawBarcode).symbology;
    if (scanData.symbology.contains("DATABAR")) {
      return getDataBarInfoForGs1String(scanData.data);
    }
    String data = scanData.data;
    if (scanData.symbology.contains("CODE128"))
    {
      // GS1-128 data starts with a group separator character
      char separator = '\u001d';
      if (data.startsWith(String.valueOf(separator))) {
        // substring(1) drops just the leading separator; later separators stay for the parser.
        return getDataBarInfoForGs1String(scanData.data.substring(1));
      }
    }
    return null;
  }
  
  /**
   * Returns null when the native parser returns null or its JSON yields no entries.
   */
  public static List<DataBarInfo> getDataBarInfoForGs1String(String gs1String)
  {
    synchronized (lock)
    {
      String json = parseGs1String(gs1String);
      if (json == null) {
        return null;
      }
      return parseJson(json);
    }
  }
  
  public static String getDescriptions(List<DataBarInfo> infos)
  {
    return describe(infos);
  }
  
  /**
   * Same as getUnformattedList but with the formatted flag set; a null from native code becomes an
   * empty string.
   */
  public static String getFormatted(List<DataBarInfo> infos)
  {
    String result = getGs1StringForDataBarInfo(infos, true);
    if (result == null) {
      result = "";
    }
    return result;
  }
  
  public static String getGs1StringForDataBarInfo(List<DataBarInfo> infos, boolean formatted)
  {
    synchronized (lock)
    {
      List<DataBarInfo> list;
      // Lists that are already an ArrayList pass unchanged; any other list is copied, so the
      // native call always receives an ArrayList.
      if (infos instanceof ArrayList)
      {
        list = infos;
      }
      else
      {
        list = new ArrayList<>();
        list.addAll(infos);
      }
      return assembleGs1String(list, formatted);
    }
  }
  
  public static String getUnformattedList(List<DataBarInfo> infos)
  {
    String result = getGs1StringForDataBarInfo(infos, false);
    if (result == null) {
      result = "";
    }
    return result;
  }
  
  private static native void nativeInit();
  
  private static native String parseGs1String(String gs1String);
  
  /**
   * An empty "AI_List", malformed JSON, or any entry lacking a required key all give null, so
   * callers cannot tell these cases apart.
   */
  private static List<DataBarInfo> parseJson(String json)
  {
    try
    {
      JSONArray aiList = new JSONObject(json).getJSONArray("AI_List");
      if (aiList.length() > 0)
      {
        ArrayList<DataBarInfo> infos = new ArrayList<>();
        int i = 0;
        while (i < aiList.length())
        {
          JSONObject entry = aiList.getJSONObject(i);
          String ai = entry.getString("");
          String description = entry.getString("Description");
          String value = entry.getString("Value");
          infos.add(new DataBarInfo(ai, description, value));
          i += 1;
        }
        return infos;
      }
    }
    catch (JSONException e) {}
    return null;
  }
  
  public String getAI()
  {
    return AI;
  }
  
  public String getAIDescription()
  {
    return Description;
  }
  
  public String getValue()
  {
    return Value;
  }
}
