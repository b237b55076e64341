/*
 * Holds twenty constant int arrays named styleableA through styleableT, six of which (B, E, G, K,
 * M and Q) are empty.
 */
package ui.listeners;

/**
 * The fields are final but their elements are not, so any code can overwrite an entry and every
 * reader in the process sees the change.
 */
public final class StyleableAttrs {
    public static final int[] styleableA = {16842964, 16843087, 2130968633, 2130968634, 2130968635, 2130968636, 2130970312};
    /**
     * An empty array has length zero, so any indexed read from styleableB, E, G, K, M or Q throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableB = new int[0];
    public static final int[] styleableC = {16842904, 16842907, 16842964, 16843087, 16843379, 2130970317};
    public static final int[] styleableD = {2130969270, 2130970328, 2130970335};
    public static final int[] styleableE = new int[0];
    public static final int[] styleableF = {16843233, 2130970575, 2130970576, 2130970577, 2130970578, 2130970579};
    public static final int[] styleableG = new int[0];
    /**
     * The same value can sit in several arrays, as this first entry does in styleableR and
     * styleableT, so editing one array leaves the others unchanged.
     */
    public static final int[] styleableH = {16842754, 16842766, 2130969224, 2130969225, 2130970328};
    public static final int[] styleableI = {2130970328, 2130970588};
    public static final int[] styleableJ = {16842981, 2130969275, 2130969302, 2130970584, 2130970585, 2130970601, 2130970886};
    public static final int[] styleableK = new int[0];
    public static final int[] styleableL = {2130970590, 2130970591, 2130970592, 2130970593, 2130970871, 2130970872, 2130970873, 2130970874};
    public static final int[] styleableM = new int[0];
    public static final int[] styleableN = {2130970652, 2130971708};
    public static final int[] styleableO = {16842788, 2130969263, 2130970599, 2130971050};
    public static final int[] styleableP = {16843092, 16844159, 2130970600};
    public static final int[] styleableQ = new int[0];
    public static final int[] styleableR = {16842754, 2130970599, 2130970605, 2130971320, 2130971321, 2130971322};
    public static final int[] styleableS = {16842753, 16842766, 16843014};
    public static final int[] styleableT = {16842754, 16843087, 2130970607, 2130970608, 2130971418, 2130971419, 2130971420};
}
