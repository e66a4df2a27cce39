package sum.transduktor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Vector;

/**
 * Lays out components by rules that put an edge of a component onto an edge of another one or
 * of the container. move keeps the component's size, stretch moves only the given edge.
 * Components start at their preferred size; rules may refer to edges that later rules set.
 */
public class RuleBasedLayout implements LayoutManager {
  static final int TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3;

  /** One edge of a component, or of the container's area inside its insets. */
  public static class Edge {
    Component component;
    int side;

    Edge(Component component, int side) {
      this.component = component;
      this.side = side;
    }
  }

  /** Puts edge onto to; a stretch moves only that edge. */
  static class Rule {
    Edge edge;
    Edge to;
    boolean stretch;

    Rule(Edge edge, Edge to, boolean stretch) {
      this.edge = edge;
      this.to = to;
      this.stretch = stretch;
    }
  }

  private Vector<Rule> rules = new Vector<Rule>();

  public Edge top(Component c) { return new Edge(c, TOP); }
  public Edge bottom(Component c) { return new Edge(c, BOTTOM); }
  public Edge left(Component c) { return new Edge(c, LEFT); }
  public Edge right(Component c) { return new Edge(c, RIGHT); }

  public void move(Edge edge, Edge to) {
    rules.add(new Rule(edge, to, false));
  }

  public void stretch(Edge edge, Edge to) {
    rules.add(new Rule(edge, to, true));
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    Rectangle area = new Rectangle(in.left, in.top, parent.getWidth() - in.left - in.right,
                                   parent.getHeight() - in.top - in.bottom);
    HashMap<Component, Rectangle> bounds = new HashMap<Component, Rectangle>();
    bounds.put(parent, area);
    for(Component c : parent.getComponents())
      bounds.put(c, new Rectangle(c.getPreferredSize()));
    // Each round carries every rule's result one step further along the chains of rules, so
    // as many rounds as there are rules settle them all.
    for(int round = 0; round < rules.size(); round++)
      for(Rule rule : rules) {
        Rectangle r = bounds.get(rule.edge.component);
        int by = position(bounds.get(rule.to.component), rule.to.side) - position(r, rule.edge.side);
        boolean horizontal = (rule.edge.side == LEFT) || (rule.edge.side == RIGHT);
        boolean far = (rule.edge.side == BOTTOM) || (rule.edge.side == RIGHT);
        if(!rule.stretch || !far) {
          if(horizontal) r.x += by; else r.y += by;
        }
        if(rule.stretch) {
          int grow = far ? by : -by;
          if(horizontal) r.width += grow; else r.height += grow;
        }
      }
    for(Component c : parent.getComponents())
      c.setBounds(bounds.get(c));
  }

  private static int position(Rectangle r, int side) {
    switch(side) {
      case TOP: return r.y;
      case BOTTOM: return r.y + r.height;
      case LEFT: return r.x;
      default: return r.x + r.width;
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    return parent.getSize();
  }

  public Dimension minimumLayoutSize(Container parent) {
    return parent.getSize();
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }
}
