// Stand-in for Google Analytics (measurement): the consent types of a consent string, in string order.
package measurement;

public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
