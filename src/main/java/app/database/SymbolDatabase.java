/*
 * Copies a prebuilt SQLite file named data.db from the app's assets into the app's databases
 * folder, then reads it through three query methods that turn rows into model objects. The
 * constructor stores the context in the static appContext, which the path helper and both copy
 * methods read, so an instance must be built before any of them run. copyDatabaseIfMissing has to
 * run before the first query, because opening the helper creates an empty data.db that would make
 * its existence check skip the copy.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.StyleHolder;
import app.model.StyleItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SymbolDatabase extends SQLiteOpenHelper {

    /**
     * Static so that the static getDatabaseFilePath can reach it; it holds whatever context the
     * most recent constructor call received.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;


    /**
     * Get a path with database
     */
    public static String getDatabaseFilePath() {

        return appContext.getApplicationInfo().dataDir + "/databases/" + "data.db";
    }

    public SymbolDatabase(Context context) {
        super(context, "data.db", null, 1);
        appContext = context;
    }

    /**
     * Creates no tables; the tables the queries read come from the asset copy, not from here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
            int newVersion) {
        Log.w(SymbolDatabase.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");

        // Replaces the whole file with the asset copy instead of migrating rows; a copy failure is
        // only printed, and the upgrade then carries on as if finished.
        try {
            copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.w(SymbolDatabase.class.getName(), "Data base is upgraded  ");


    }

    /**
     * Copies the database from the assets folder into the app's databases folder
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream myInput;

        AssetManager assetManager = appContext.getAssets();
        myInput = assetManager.open("data.db");
        // Path of the target db file
        String outFileName = getDatabaseFilePath();

        // mkdir creates only the last folder level, which is enough because the app's data
        // directory already exists.
        File dir = new File(appContext.getApplicationInfo().dataDir + "/databases/");

        if (!dir.exists()) {
            dir.mkdir();
        }

        // Open the target db file as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; a 2500-byte asset is
        // written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public List<StyleItem> getCharCategories() {
        List<StyleItem> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Casting id to REAL sorts numerically even if ids are stored as text, so id 10 comes
        // after 9 rather than after 1.
        String query = "SELECT * FROM charCategories"
                + " ORDER BY cast(id as REAL) ASC";


        Cursor cursor = db.rawQuery(query, null);
        try {
            // moveToFirst is false on an empty table, so the method returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    StyleItem item = new StyleItem();
                    // SELECT * makes these indexes follow the table's column order: column 0
                    // becomes the category id, 1 the styled text and 2 the description.
                    item.setCategoryId(cursor.getString(0));
                    item.setStyledText(cursor.getString(1));
                    item.setDescription(cursor.getString(2));
                    items.add(item);

                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            // Closing the database here means the next query reopens it through
            // getWritableDatabase.
            db.close();
        }


        return items;
    }

    public List<StyleItem> getCharacters(String categoryId) {
        List<StyleItem> items = new ArrayList<>();
        // RANDOM() gives a new order on each call, so the same category can list its characters
        // differently each time.
        String query = "SELECT character FROM characters WHERE " +
                "id_cat = ? ORDER BY RANDOM()";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(categoryId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    StyleItem item = new StyleItem();
                    // Only the styled text is set on these items.
                    item.setStyledText(cursor.getString(0));
                    items.add(item);

                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return items;
    }


    public List<StyleHolder> getSymbols(int categoryId) {
        List<StyleHolder> items = new ArrayList<>();

        // categoryId is an int, so concatenating it adds only digits to the SQL.
        String query = "SELECT symbol FROM symbols Where id_cat = " + categoryId + " ORDER BY cast(id as REAL) ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    StyleHolder item = new StyleHolder();
                    item.setLabel(cursor.getString(0));
                    items.add(item);

                } while (cursor.moveToNext());
            }

        } finally {
            cursor.close();
            db.close();
        }

        return items;
    }

    /**
     * If needed, copies the database from the assets-folder
     */
    public void copyDatabaseIfMissing() {


        // Checks the framework's path for data.db; a file that already exists there is never
        // replaced by this method.
        if (!appContext.getDatabasePath("data.db").exists()) {
            try {
                copyDatabaseFromAssets();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                // Rethrows unchecked, so a failed copy surfaces at this call instead of being only
                // printed as in onUpgrade.
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }


}
