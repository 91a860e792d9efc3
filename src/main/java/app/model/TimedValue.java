/*
 * Bundles a ValueConfig with a Long duration Value and a String label Value, serialised through
 * the TimedValueWriter held in Registry. hashCache is public, mutable and starts null.
 */
package app.model;

import org.json.JSONObject;

import json.JsonWritable;
import registry.Registry;
import values.Value;

public final class TimedValue implements JsonWritable {
  public Integer hashCache;
  public final Value<Long> duration;
  public final ValueConfig config;
  public final Value<String> label;

  /**
   * Arguments come in the order config, duration, label, not the field order.
   */
  public TimedValue(ValueConfig config, Value<Long> duration, Value<String> label) {
    this.duration = duration;
    this.config = config;
    this.label = label;
  }

  @Override
  public final JSONObject toJson() {
    return ((TimedValueWriter)Registry.entries.timedValueWriter.getValue()).write(Registry.context, this);
  }
}
