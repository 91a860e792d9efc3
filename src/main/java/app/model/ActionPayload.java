/*
 * Defines a JSON-writable action that holds either an ActionContent or an ActionLink, each in its
 * own final nested subclass. Both subclasses are serialised by one writer looked up in Registry.
 */
package app.model;

import org.json.JSONObject;

import json.JsonWritable;
import registry.Registry;

public abstract class ActionPayload implements JsonWritable {
  /**
   * Starts as null and is public and non-final, so code outside the class can fill it.
   */
  public Integer cachedHash;

  @Override
  public final JSONObject toJson() {
    // Being final, this one path serves both ContentAction and LinkAction.
    return ((ActionPayloadWriter)Registry.entries.actionPayloadWriter.getValue()).write(Registry.context, this);
  }

  public static final class ContentAction extends ActionPayload {
    public final ActionContent content;

    public ContentAction(ActionContent content) {
      this.content = content;
    }
  }

  public static final class LinkAction extends ActionPayload {
    public final ActionLink link;

    public LinkAction(ActionLink link) {
      this.link = link;
    }
  }
}
