package examples.jaxrpc.holders;

import examples.jaxrpc.Foo;

import javax.xml.rpc.holders.Holder;

/**
 * This is a holder for Foo-valued parameter/field.
 */
public final class FooHolder implements Holder {

  public FooHolder() {}

  public FooHolder(Foo value) {
    this.value = value;
  }

  /**
   * Public field read and written directly by the caller and callee; null until set.
   */
  public Foo value;
}
