/*
 * Holds a single template field wrapping an integer Value. It turns itself into JSON by passing
 * itself and Registry.context to the FlagConfigWriter held in Registry.
 */
package app.model;

import org.json.JSONObject;

import fields.TemplateField;
import json.JsonWritable;
import json.ModelTemplate;
import registry.Registry;
import values.Value;

public final class FlagConfig implements JsonWritable, ModelTemplate<Flag> {
  public final TemplateField<Value<Integer>> value;

  public FlagConfig(TemplateField<Value<Integer>> value) {
    this.value = value;
  }

  @Override
  public final JSONObject toJson() {
    return ((FlagConfigWriter)Registry.entries.flagConfigWriter.getValue()).write(Registry.context, this);
  }
}
