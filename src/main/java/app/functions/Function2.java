package app.functions;

public interface Function2 extends app.lambda.Function {
    Object invoke(Object p1, Object p2);
}
