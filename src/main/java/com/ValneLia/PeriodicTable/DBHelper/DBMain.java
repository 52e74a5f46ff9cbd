/*
 * Builds a single SQLite table of element properties from a tab-separated asset once, then reads
 * it back as ElementModel objects. createDB parses the file into the rows field and then opens a
 * writable database, which makes SQLiteOpenHelper call onCreate; onCreate reads rows, so on a
 * fresh install createDB has to run before anything else opens the helper. Every column is stored
 * as TEXT. Callers then use openDB and getAllElement in that order, and getAllElement closes the
 * helper when it finishes.
 */
package com.ValneLia.PeriodicTable.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ValneLia.PeriodicTable.Model.ElementModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The element database. On first run createDB builds it from the tab-separated data file in
 * assets, whose header row names ElementModel's fields; after that the database is only read.
 */
public class DBMain extends SQLiteOpenHelper {

    /**
     * The database file whose presence createDB checks to decide whether to build.
     */
    private static final String DB_NAME = "elements.db";
    /**
     * Asset name; its first non-empty line is the header whose cells become the column names.
     */
    private static final String DATA_FILE = "elements.tsv";
    /**
     * Inserted straight into the SQL strings, so it has to stay a plain identifier.
     */
    private static final String TABLE = "elements";

    private final Context context;
    /**
     * The parsed lines, with the header at index 0. Only createDB fills it, so onCreate works only
     * right after createDB has run.
     */
    private List<String[]> rows;
    /**
     * Set by openDB and read by getAllElement; it stays null until openDB is called.
     */
    private SQLiteDatabase database;

    public DBMain(Context context) {
        // Version 1. onCreate runs only when the helper first creates the database file.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Reads the data file and builds the database, unless it already exists. A data file that
     * can't be read is the IOException, and leaves no database behind.
     */
    public void createDB() throws IOException {
        // The file is checked directly rather than by opening the helper, because opening it first
        // would run onCreate while rows is still null.
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        rows = new ArrayList<>();
        // Try-with-resources closes the asset stream even when readLine throws. UTF-8 is set
        // explicitly instead of relying on the platform default.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // An empty line would split into one empty cell, which doesn't match the header's
                // column count in onCreate's insert.
                if (!line.isEmpty()) {
                    // The limit of -1 keeps trailing empty cells. For example, "Fe\t\t" gives
                    // ["Fe", "", ""] and keeps the column count, where the default split would
                    // give just ["Fe"].
                    rows.add(line.split("\t", -1));
                }
            }
        }
        // Opening the database writable creates the file and runs onCreate. It is closed straight
        // away because reading later goes through openDB.
        getWritableDatabase().close();
    }

    /**
     * Runs inside getWritableDatabase's transaction on first run: the header row gives the
     * columns, and each further row is inserted with parameters.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The header cells go into the SQL unquoted, so they must be valid column names and match
        // the names getAllElement looks up.
        String[] header = rows.get(0);
        // For example, a header of name and symbol gives "CREATE TABLE elements (name TEXT, symbol
        // TEXT)".
        db.execSQL("CREATE TABLE " + TABLE + " (" + String.join(" TEXT, ", header) + " TEXT)");
        // Builds one placeholder per column, so three columns give "VALUES (?, ?, ?)".
        String[] marks = new String[header.length];
        Arrays.fill(marks, "?");
        String insert = "INSERT INTO " + TABLE + " VALUES (" + String.join(", ", marks) + ")";
        // The sublist skips the header. Each row's cells bind in order to the columns as strings.
        for (String[] row : rows.subList(1, rows.size())) {
            db.execSQL(insert, row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Must be called before getAllElement, which queries this field.
     */
    public void openDB() {
        database = getReadableDatabase();
    }

    /**
     * Every element, in atomic-number order. The database opened by openDB is closed afterwards.
     */
    public List<ElementModel> getAllElement() {
        List<ElementModel> elements = new ArrayList<>();
        // The columns are TEXT, so a plain sort would put "10" before "2". Casting to an integer
        // gives the order 1, 2, … 118. The try closes the cursor.
        try (Cursor cursor = database.rawQuery(
                "SELECT * FROM " + TABLE + " ORDER BY CAST(atomicNumber AS INTEGER)", null)) {
            while (cursor.moveToNext()) {
                // Each column is found by name, so column order in the file doesn't matter. A
                // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                ElementModel element = new ElementModel();
                element.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                element.setSymbol(cursor.getString(cursor.getColumnIndexOrThrow("symbol")));
                element.setAtomicNumber(cursor.getString(cursor.getColumnIndexOrThrow("atomicNumber")));
                element.setAtomicWeight(cursor.getString(cursor.getColumnIndexOrThrow("atomicWeight")));
                element.setDensity(cursor.getString(cursor.getColumnIndexOrThrow("density")));
                element.setMeltingPoint(cursor.getString(cursor.getColumnIndexOrThrow("meltingPoint")));
                element.setBoilingPoint(cursor.getString(cursor.getColumnIndexOrThrow("boilingPoint")));
                element.setAtomicRadius(cursor.getString(cursor.getColumnIndexOrThrow("atomicRadius")));
                element.setCovalentRadius(cursor.getString(cursor.getColumnIndexOrThrow("covalentRadius")));
                element.setIonicRadius(cursor.getString(cursor.getColumnIndexOrThrow("ionicRadius")));
                element.setSpecificVolume(cursor.getString(cursor.getColumnIndexOrThrow("specificVolume")));
                element.setSpecificHeat(cursor.getString(cursor.getColumnIndexOrThrow("specificHeat")));
                element.setHeatFusion(cursor.getString(cursor.getColumnIndexOrThrow("heatFusion")));
                element.setHeatEvaporation(cursor.getString(cursor.getColumnIndexOrThrow("heatEvaporation")));
                element.setThermalConduction(cursor.getString(cursor.getColumnIndexOrThrow("thermalConduction")));
                element.setPaulingElectronegativity(cursor.getString(cursor.getColumnIndexOrThrow("paulingElectronegativity")));
                element.setFirstIonisationEnergy(cursor.getString(cursor.getColumnIndexOrThrow("firstIonisationEnergy")));
                element.setOxidationState(cursor.getString(cursor.getColumnIndexOrThrow("oxidationState")));
                element.setElectronicConfiguration(cursor.getString(cursor.getColumnIndexOrThrow("electronicConfiguration")));
                element.setLattice(cursor.getString(cursor.getColumnIndexOrThrow("lattice")));
                element.setLatticeconstant(cursor.getString(cursor.getColumnIndexOrThrow("latticeconstant")));
                element.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                element.setDiscovery(cursor.getString(cursor.getColumnIndexOrThrow("discovery")));
                element.setEvenergy(cursor.getString(cursor.getColumnIndexOrThrow("evenergy")));
                elements.add(element);
            }
        }
        // Closes the database that openDB opened, so a later read needs another openDB first.
        close();
        return elements;
    }
}
