/*
 * Realm-persisted record pairing a numeric code with a name. The short-named accessors implement
 * the generated Realm proxy interface, letting a managed proxy subclass override them, and
 * getCodeOrDefault wraps the code read with a fallback.
 */
package models;

import com.gardario.im.data.androidtv.LeanbackProgramDataVodSeriesException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.models_VodSeriesRecordRealmProxyInterface;

public class VodSeriesRecord extends RealmObject implements models_VodSeriesRecordRealmProxyInterface {

  private long code;

  private String name;

  /**
   * No-argument constructor Realm needs; a generated proxy first gets its object context injected.
   */
  public VodSeriesRecord() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public VodSeriesRecord(long code, String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Uses H and h instead of the fields so proxy overrides receive the values.
    H(code);
    h(name);
  }

  @Override
  public long B() {
    return this.code;
  }

  /**
   * Returns 0 when B throws LeanbackProgramDataVodSeriesException.
   */
  public long getCodeOrDefault() {
    try {
      return B();
    } catch (LeanbackProgramDataVodSeriesException e) {
      return 0;
    }
  }

  @Override
  public void H(long code) {
    try {
      this.code = code;
    } catch (LeanbackProgramDataVodSeriesException e) {

    }
  }

  @Override
  public String g() {
    return this.name;
  }

  @Override
  public void h(String name) {
    try {
      this.name = name;
    } catch (LeanbackProgramDataVodSeriesException e) {

    }
  }


}
