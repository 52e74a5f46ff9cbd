/*
 * Holds one chemical element's properties as plain strings, with a getter and setter pair for each
 * field. The class does no parsing or checking of its own, so numeric-looking values stay as text
 * and any field never set reads back as null. Because it implements Serializable, a whole element
 * record can be written and read back with standard Java object serialization.
 */
package com.ValneLia.PeriodicTable.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or renaming a field changes that value, and previously serialized instances will then
 * fail to deserialize.
 */
public class ElementModel implements Serializable {

    /**
     * Fields have no access modifier, so code in the same package can read and write them directly
     * and bypass the accessors.
     */
    String name;
    String symbol;
    /**
     * Numbers such as atomic number and weight are stored as text. A caller that sorts or compares
     * them must parse them first, since as strings "10" orders before "2".
     */
    String atomicNumber;
    String atomicWeight;
    String density;
    String meltingPoint;
    String boilingPoint;
    String atomicRadius;
    String covalentRadius;
    String ionicRadius;
    String specificVolume;
    String specificHeat;
    String heatFusion;
    String heatEvaporation;
    String thermalConduction;
    String paulingElectronegativity;
    String firstIonisationEnergy;
    String oxidationState;
    String electronicConfiguration;
    String lattice;
    /**
     * The lower-case "c" in this name carries through to getLatticeconstant and
     * setLatticeconstant, which are the names a bean tool or a caller must use.
     */
    String latticeconstant;
    String description;
    String discovery;
    /**
     * This field is read through getEnergy but written through setEvenergy, so the two accessors
     * do not share a property name.
     */
    String evenergy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAtomicNumber() {
        return atomicNumber;
    }

    public void setAtomicNumber(String atomicNumber) {
        this.atomicNumber = atomicNumber;
    }

    public String getAtomicWeight() {
        return atomicWeight;
    }

    public void setAtomicWeight(String atomicWeight) {
        this.atomicWeight = atomicWeight;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getMeltingPoint() {
        return meltingPoint;
    }

    public void setMeltingPoint(String meltingPoint) {
        this.meltingPoint = meltingPoint;
    }

    public String getBoilingPoint() {
        return boilingPoint;
    }

    public void setBoilingPoint(String boilingPoint) {
        this.boilingPoint = boilingPoint;
    }

    public String getAtomicRadius() {
        return atomicRadius;
    }

    public void setAtomicRadius(String atomicRadius) {
        this.atomicRadius = atomicRadius;
    }

    public String getCovalentRadius() {
        return covalentRadius;
    }

    public void setCovalentRadius(String covalentRadius) {
        this.covalentRadius = covalentRadius;
    }

    public String getIonicRadius() {
        return ionicRadius;
    }

    public void setIonicRadius(String ionicRadius) {
        this.ionicRadius = ionicRadius;
    }

    public String getSpecificVolume() {
        return specificVolume;
    }

    public void setSpecificVolume(String specificVolume) {
        this.specificVolume = specificVolume;
    }

    public String getSpecificHeat() {
        return specificHeat;
    }

    public void setSpecificHeat(String specificHeat) {
        this.specificHeat = specificHeat;
    }

    public String getHeatFusion() {
        return heatFusion;
    }

    public void setHeatFusion(String heatFusion) {
        this.heatFusion = heatFusion;
    }

    public String getHeatEvaporation() {
        return heatEvaporation;
    }

    public void setHeatEvaporation(String heatEvaporation) {
        this.heatEvaporation = heatEvaporation;
    }

    public String getThermalConduction() {
        return thermalConduction;
    }

    public void setThermalConduction(String thermalConduction) {
        this.thermalConduction = thermalConduction;
    }

    public String getPaulingElectronegativity() {
        return paulingElectronegativity;
    }

    public void setPaulingElectronegativity(String paulingElectronegativity) {
        this.paulingElectronegativity = paulingElectronegativity;
    }

    public String getFirstIonisationEnergy() {
        return firstIonisationEnergy;
    }

    public void setFirstIonisationEnergy(String firstIonisationEnergy) {
        this.firstIonisationEnergy = firstIonisationEnergy;
    }

    public String getOxidationState() {
        return oxidationState;
    }

    public void setOxidationState(String oxidationState) {
        this.oxidationState = oxidationState;
    }

    public String getElectronicConfiguration() {
        return electronicConfiguration;
    }

    public void setElectronicConfiguration(String electronicConfiguration) {
        this.electronicConfiguration = electronicConfiguration;
    }

    public String getLattice() {
        return lattice;
    }

    public void setLattice(String lattice) {
        this.lattice = lattice;
    }

    public String getLatticeconstant() {
        return latticeconstant;
    }

    public void setLatticeconstant(String latticeconstant) {
        this.latticeconstant = latticeconstant;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscovery() {
        return discovery;
    }

    /**
     * Returns evenergy even though the method is named for "energy". JavaBeans-style introspection
     * therefore sees a read-only property "energy" and a write-only property "evenergy", not a
     * single readable and writable property.
     */
    public String getEnergy() {
        return evenergy;
    }

    public void setDiscovery(String discovery) {
        this.discovery = discovery;
    }

    /**
     * Writes the field that getEnergy returns. There is no getEvenergy, so a lookup by matching
     * names will not pair this setter with a getter.
     */
    public void setEvenergy(String evenergy) {
        this.evenergy = evenergy;
    }
}
