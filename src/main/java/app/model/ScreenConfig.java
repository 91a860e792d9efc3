/*
 * Holds a screen's template configuration as 46 public final TemplateField slots, each wrapping a
 * Value, a nested config object, a plain String or a list of configs. It turns itself into JSON by
 * passing itself and Registry.context to the ScreenSerializer.TemplateWriter held in Registry. The
 * constructor copies each argument into the field at the same position and neither validates nor
 * defaults anything, so a null argument is stored as null. A static initialiser runs once when the
 * class loads and builds Value constants and Choice objects. The class is typed as the
 * ModelTemplate for Screen.
 */
package app.model;

import java.util.List;

import org.json.JSONObject;

import fields.TemplateField;
import json.JsonWritable;
import json.ModelTemplate;
import registry.Registry;
import values.Value;

public final class ScreenConfig implements JsonWritable, ModelTemplate<Screen> {
  /**
   * Every slot is final, so a ScreenConfig never changes which TemplateField a slot refers to.
   */
  public final TemplateField<HeaderConfig> header;

  public final TemplateField<ElementConfig> subtitle;

  public final TemplateField<FooterConfig> footer;

  public final TemplateField<List<ElementConfig>> buttons;

  /**
   * Shares its Value<HorizontalAlignment> type with margins, so the compiler cannot catch the two
   * being swapped at a constructor call.
   */
  public final TemplateField<Value<HorizontalAlignment>> horizontalAlign;

  /**
   * Same Value<VerticalAlignment> type as alignmentVertical, which the constructor takes later in
   * its list.
   */
  public final TemplateField<Value<VerticalAlignment>> verticalAlign;

  /**
   * A Double Value whose range nothing in this class limits.
   */
  public final TemplateField<Value<Double>> opacity;

  public final TemplateField<List<AnimationConfig>> animations;

  public final TemplateField<List<TransitionConfig>> transitionOut;

  public final TemplateField<BorderConfig> border;

  public final TemplateField<Value<Boolean>> visibilityCondition;

  /**
   * visibilityDuration, visibilityAnimationDelay and openDelay are all Long Values, so their order
   * at a constructor call has to be kept by hand.
   */
  public final TemplateField<Value<Long>> visibilityDuration;

  public final TemplateField<Value<Long>> visibilityAnimationDelay;

  public final TemplateField<Value<HorizontalAlignment>> margins;

  public final TemplateField<Value<VerticalAlignment>> alignmentVertical;

  public final TemplateField<List<HighlightConfig>> highlightSettings;

  public final TemplateField<List<ElementConfig>> pagerLabels;

  public final TemplateField<List<TriggerConfig>> variableTriggers;

  public final TemplateField<AccessibilityConfig> accessibility;

  public final TemplateField<List<TooltipConfig>> tooltips;

  /**
   * padding and margin share InsetsConfig, and padding comes first in the constructor.
   */
  public final TemplateField<InsetsConfig> padding;

  public final TemplateField<List<ElementConfig>> lensSearchTargets;

  public final TemplateField<List<ElementConfig>> bitmapSearchTargets;

  /**
   * This is the only slot holding a bare String rather than a Value or config; openContainer, by
   * contrast, wraps its String in a Value.
   */
  public final TemplateField<String> cameraFacing;

  public final TemplateField<List<CameraConfig>> cameraConfigs;

  public final TemplateField<FlashConfig> cameraFlash;

  public final TemplateField<List<ElementConfig>> transforms;

  /**
   * topSize and bottomSize share SizeConfig and are taken in top-then-bottom order.
   */
  public final TemplateField<SizeConfig> topSize;

  public final TemplateField<SizeConfig> bottomSize;

  /**
   * bottomSpace comes before topSpace, both here and in the constructor, which is the reverse of
   * topSize and bottomSize.
   */
  public final TemplateField<List<ElementConfig>> bottomSpace;

  public final TemplateField<List<ElementConfig>> topSpace;

  public final TemplateField<Value<String>> openContainer;

  public final TemplateField<Value<Long>> openDelay;

  public final TemplateField<List<ElementConfig>> menuButtonIcons;

  public final TemplateField<List<EffectConfig>> contentEffects;

  public final TemplateField<ZoomConfig> zoomTarget;

  public final TemplateField<ScaleConfig> scale;

  /**
   * startPosition and endPosition share PositionConfig, with start first.
   */
  public final TemplateField<PositionConfig> startPosition;

  public final TemplateField<PositionConfig> endPosition;

  public final TemplateField<List<TabConfig>> selectedTabs;

  public final TemplateField<List<CarouselItemConfig>> carouselItems;

  public final TemplateField<List<OptionConfig>> options;

  public final TemplateField<Value<Visibility>> tabVisibility;

  /**
   * This slot holds a single BackgroundConfig, while background just below holds a list of them.
   */
  public final TemplateField<BackgroundConfig> defaultBackgroundColor;

  public final TemplateField<List<BackgroundConfig>> background;

  public final TemplateField<InsetsConfig> margin;

  // Default values, built once when the class loads.
  static {
    Double one;
    // one is assigned inside the last argument so the same boxed 1.0 can be reused on the next
    // line.
    new AnimationParams(Value.Factory.constant(Long.valueOf(100L)), Value.Factory.constant(Double.valueOf(0.6)), Value.Factory.constant(AnimationParams.Kind.FADE),
        Value.Factory.constant(one = Double.valueOf(1.0)));
    Value.Factory.constant(one);
    Value.Factory.constant(Boolean.TRUE);
    Value.Factory.constant(HorizontalAlignment.START);
    Value.Factory.constant(VerticalAlignment.TOP);
    new Choice.Triple(new TripleOptions(null, null, null));
    Value.Factory.constant(Visibility.VISIBLE);
    new Choice.Single(new SingleOption(null));
  }

  /**
   * Arguments arrive in field declaration order. Several neighbours share a type, such as the
   * eight List<ElementConfig> slots, so a misordered call still compiles.
   */
  public ScreenConfig(TemplateField<HeaderConfig> header, TemplateField<ElementConfig> subtitle, TemplateField<FooterConfig> footer, TemplateField<List<ElementConfig>> buttons, TemplateField<Value<HorizontalAlignment>> horizontalAlign, TemplateField<Value<VerticalAlignment>> verticalAlign, TemplateField<Value<Double>> opacity, TemplateField<List<AnimationConfig>> animations, TemplateField<List<TransitionConfig>> transitionOut, TemplateField<BorderConfig> border, TemplateField<Value<Boolean>> visibilityCondition, TemplateField<Value<Long>> visibilityDuration, TemplateField<Value<Long>> visibilityAnimationDelay, TemplateField<Value<HorizontalAlignment>> margins, TemplateField<Value<VerticalAlignment>> alignmentVertical, TemplateField<List<HighlightConfig>> highlightSettings, TemplateField<List<ElementConfig>> pagerLabels, TemplateField<List<TriggerConfig>> variableTriggers, TemplateField<AccessibilityConfig> accessibility, TemplateField<List<TooltipConfig>> tooltips, TemplateField<InsetsConfig> padding, TemplateField<List<ElementConfig>> lensSearchTargets, TemplateField<List<ElementConfig>> bitmapSearchTargets, TemplateField<String> cameraFacing, TemplateField<List<CameraConfig>> cameraConfigs, TemplateField<FlashConfig> cameraFlash, TemplateField<List<ElementConfig>> transforms, TemplateField<SizeConfig> topSize, TemplateField<SizeConfig> bottomSize, TemplateField<List<ElementConfig>> bottomSpace, TemplateField<List<ElementConfig>> topSpace, TemplateField<Value<String>> openContainer, TemplateField<Value<Long>> openDelay, TemplateField<List<ElementConfig>> menuButtonIcons, TemplateField<List<EffectConfig>> contentEffects, TemplateField<ZoomConfig> zoomTarget, TemplateField<ScaleConfig> scale, TemplateField<PositionConfig> startPosition, TemplateField<PositionConfig> endPosition, TemplateField<List<TabConfig>> selectedTabs, TemplateField<List<CarouselItemConfig>> carouselItems, TemplateField<List<OptionConfig>> options, TemplateField<Value<Visibility>> tabVisibility, TemplateField<BackgroundConfig> defaultBackgroundColor, TemplateField<List<BackgroundConfig>> background, TemplateField<InsetsConfig> margin) {
    this.header = header;
    this.subtitle = subtitle;
    this.footer = footer;
    this.buttons = buttons;
    this.horizontalAlign = horizontalAlign;
    this.verticalAlign = verticalAlign;
    this.opacity = opacity;
    this.animations = animations;
    this.transitionOut = transitionOut;
    this.border = border;
    this.visibilityCondition = visibilityCondition;
    this.visibilityDuration = visibilityDuration;
    this.visibilityAnimationDelay = visibilityAnimationDelay;
    this.margins = margins;
    this.alignmentVertical = alignmentVertical;
    this.highlightSettings = highlightSettings;
    this.pagerLabels = pagerLabels;
    this.variableTriggers = variableTriggers;
    this.accessibility = accessibility;
    this.tooltips = tooltips;
    this.padding = padding;
    this.lensSearchTargets = lensSearchTargets;
    this.bitmapSearchTargets = bitmapSearchTargets;
    this.cameraFacing = cameraFacing;
    this.cameraConfigs = cameraConfigs;
    this.cameraFlash = cameraFlash;
    this.transforms = transforms;
    this.topSize = topSize;
    this.bottomSize = bottomSize;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
    this.openContainer = openContainer;
    this.openDelay = openDelay;
    this.menuButtonIcons = menuButtonIcons;
    this.contentEffects = contentEffects;
    this.zoomTarget = zoomTarget;
    this.scale = scale;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.selectedTabs = selectedTabs;
    this.carouselItems = carouselItems;
    this.options = options;
    this.tabVisibility = tabVisibility;
    this.defaultBackgroundColor = defaultBackgroundColor;
    this.background = background;
    this.margin = margin;
  }

  @Override
  public final JSONObject toJson() {
    // If the registry entry has any other type, the cast fails with ClassCastException when toJson
    // runs, not when the class loads.
    return ((ScreenSerializer.TemplateWriter)Registry.entries.screenConfigWriter.getValue()).write(Registry.context, this);
  }
}
