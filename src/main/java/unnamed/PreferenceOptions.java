/*
 * Plain mutable holder of optional settings: the boxed fields start as null, while flags defaults
 * to 0.
 */
package unnamed;

final public class PreferenceOptions {

  public Boolean pending;
  public Boolean required;

  public Boolean visible;
  public Boolean enabled;
  public Boolean active;

  public Integer version;
  public Integer limit;
  public Integer timeout;
  public Integer count;
  public String label;
  public String name;
  public String token;

  public int flags;
}
