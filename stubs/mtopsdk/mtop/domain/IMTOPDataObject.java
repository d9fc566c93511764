/*
 * Stand-in for the mtop gateway SDK's marker interface (the SDK is not published).
 * Out classes implement it; nothing is called on it.
 */
package mtopsdk.mtop.domain;

public interface IMTOPDataObject {
}
