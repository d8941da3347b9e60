package app.functions;

public interface Function1 extends app.lambda.Function {
    Object invoke(Object p1);
}
