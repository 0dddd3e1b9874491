package app.database;

import android.content.res.AssetManager;

import com.google.android.gms.common.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper to read Json from assets.
 */
public class AssetJsonReader {


  /**
   * Returns the bytes unchanged.
   */
  public static byte[] identity(byte[] bytes) {
    return bytes;
  }

  /**
   * Reads a Json from Assets.
   *
   * @param assets the AssetManager.
   * @param assetName the asset name.
   */
  public static JSONObject readJsonAsset(AssetManager assets, String assetName)
      throws IOException, JSONException {
    return readJson(assets.open(assetName));
  }

  /**
   * Reads Json from input stream.
   */
  public static JSONObject readJson(InputStream inputStream) throws IOException, JSONException {
    // String(byte[]) decodes with the platform default charset.
    String json = new String(identity(IOUtils.readInputStreamFully(inputStream)));
    return new JSONObject(json);
  }
}
